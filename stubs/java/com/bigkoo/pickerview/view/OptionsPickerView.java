// Stand-in for Android-PickerView's OptionsPickerView: one to three linked wheels (ids options1,
// options2, options3 in the custom layout); turning a level refills the levels after it, and
// returnData() hands the chosen indexes to the select listener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = wheel("options1", options.cyclic1);
        wheel2 = wheel("options2", options.cyclic2);
        wheel3 = wheel("options3", options.cyclic3);
        wheel1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillLevel2(wheel2 == null ? 0 : wheel2.getCurrentItem());
            }
        });
        if (wheel2 != null) {
            wheel2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    fillLevel3();
                }
            });
        }
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        if (wheel2 != null) {
            wheel2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        }
        if (wheel3 != null) {
            wheel3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        }
        wheel1.setItems(items1);
        wheel1.setCurrentItem(options.option1);
        fillLevel2(options.option2);
    }

    /** Level 2 shows the list of the level-1 item in the middle. */
    private void fillLevel2(int select) {
        if (wheel2 == null || items2 == null) {
            return;
        }
        wheel2.setItems(at(items2, wheel1.getCurrentItem()));
        wheel2.setCurrentItem(select);
        fillLevel3();
    }

    /** Level 3 shows the list of the level-1 and level-2 items in the middle. */
    private void fillLevel3() {
        if (wheel3 == null || items3 == null) {
            return;
        }
        wheel3.setItems(at(at(items3, wheel1.getCurrentItem()), wheel2.getCurrentItem()));
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        return index < lists.size() ? lists.get(index) : Collections.<E>emptyList();
    }

    /** Tells the select listener the indexes of the items in the middle (0 for unused levels). */
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                    wheel2 == null ? 0 : wheel2.getCurrentItem(),
                    wheel3 == null ? 0 : wheel3.getCurrentItem(), null);
        }
    }
}
