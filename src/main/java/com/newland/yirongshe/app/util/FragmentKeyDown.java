package com.newland.yirongshe.app.util;

import android.view.KeyEvent;

/**
 * Fragments implement this to get the first chance at handling key presses.
 */
public interface FragmentKeyDown {

    //返回  false 交给Activity处理返回事件  ,true消费了      Fragment如果嵌套了fragment ,返回false的话,也会将事件返回给父类处理返回事件
    boolean onFragmentKeyDown(int keyCode,KeyEvent event);

}
