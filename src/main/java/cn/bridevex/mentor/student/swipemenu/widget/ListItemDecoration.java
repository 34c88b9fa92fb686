/*
 * Deprecated alias of DefaultItemDecoration that adds no behaviour; both constructors pass their
 * arguments straight to the parent.
 */
package cn.bridevex.mentor.student.swipemenu.widget;

/**
 * <p>
 * Recommended {@link DefaultItemDecoration}
 * </p>
 */
@Deprecated
public class ListItemDecoration extends DefaultItemDecoration {

    public ListItemDecoration(int dividerSize) {
        super(dividerSize);
    }

    public ListItemDecoration(int dividerSize, int padInHorizontal, int padInVertical, int... excludeTypes) {
        super(dividerSize, padInHorizontal, padInVertical, excludeTypes);
    }
}
