// Stand-in for zhengsr's PageHelperListener (com.zhengsr.viewpagerlib): fills one page's inflated view with its data.
package com.zhengsr.viewpagerlib.callback;

import android.view.View;

public interface PageHelperListener<T> {

    void getItemView(View view, T data);
}
