package com.newland.yirongshe.app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The seller order lists (OrderFragment, UserOrderActivity) stop loading more pages by this count. */
public class ToolsUtilTest {

    @Test
    public void pageCountIncludesAPartlyFilledLastPage() {
        assertEquals(2, ToolsUtil.getPageCount(20, 10));
        assertEquals(3, ToolsUtil.getPageCount(21, 10));
        assertEquals(0, ToolsUtil.getPageCount(0, 10));
    }
}
