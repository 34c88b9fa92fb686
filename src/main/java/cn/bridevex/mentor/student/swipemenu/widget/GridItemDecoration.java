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
public class GridItemDecoration extends DefaultItemDecoration {

    public GridItemDecoration(int dividerSize) {
        super(dividerSize);
    }

    public GridItemDecoration(int dividerSize, int padInHorizontal, int padInVertical, int... excludeTypes) {
        super(dividerSize, padInHorizontal, padInVertical, excludeTypes);
    }
}
