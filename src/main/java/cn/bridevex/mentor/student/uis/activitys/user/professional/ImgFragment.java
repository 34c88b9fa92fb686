/*
 * Displays one image with rounded corners inside a pager page. newInstance stores the URL under
 * "value_1" in the arguments, and init reads it back and loads it into ivImg. The fragment must
 * therefore be built through newInstance, and ivImg must already be bound when init runs.
 */
package cn.bridevex.mentor.student.uis.activitys.user.professional;

import android.os.Bundle;
import android.widget.ImageView;

import cn.bridevex.mentor.student.R;
import cn.bridevex.mentor.student.utils.LeakCanaryUtils;

import com.leo.afbaselibrary.uis.fragments.BaseFragment;
import com.leo.afbaselibrary.utils.GlideUtils;

/**
 * <pre>
 *     desc   : fragment图片展示
 * </pre>
 */
public class ImgFragment extends BaseFragment {

    ImageView ivImg;
    private String url;

    public static ImgFragment newInstance(String param1) {
        Bundle args = new Bundle();
        args.putString("value_1", param1);
        ImgFragment fragment = new ImgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void dealLeakCanary() {
        LeakCanaryUtils.watchLeakCanary(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_img;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        url = getArguments().getString("value_1");
        GlideUtils.loadRoundImage(getContext(), url, true, ivImg, 6);
    }
}
