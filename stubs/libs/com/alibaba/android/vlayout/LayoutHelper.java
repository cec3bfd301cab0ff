// Stand-in for vlayout's LayoutHelper (com.alibaba.android:vlayout is served only for the old support
// library): the type the app's delegate adapters hand back from onCreateLayoutHelper().
package com.alibaba.android.vlayout;

/**
 * vlayout's LayoutHelper declares the layout methods; this one declares none.
 */
public abstract class LayoutHelper {
}
