/*
 * Static tables and checks for the two order types of the certification workbench. Each type has a
 * full, ordered list of detailed state codes with labels, plus sublists grouped under the tab
 * categories 0, 1 and 2. The static block fills every list once, when the class loads.
 * getOrderStateList hands a sublist to a picker. The is... checks compare a state code against
 * entries taken by position from the full lists and show a toast when the action is refused.
 * getTxtColor maps a state code to a color resource.
 */
package com.newland.yirongshe.app.config;

import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.interfaces.IPickerViewData;
import com.newland.yirongshe.R;
import com.newland.yirongshe.mvp.model.entity.OrderDetailResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 认证工作台配置
 */

public class AttestationConfig {

    /**
     * Pairs a code with a label. getPickerViewText returns the label, so a picker shows
     * description while the caller keeps state. Serializable lets the pair go through Java
     * serialization.
     */
    public static class Bean implements Serializable, IPickerViewData {
        public String state;
        public String description;

        public Bean(String state, String description) {
            this.state = state;
            this.description = description;
        }

        @Override
        public String getPickerViewText() {
            return description;
        }
    }

    //商品二维码
    public static final String YNYP_D = "YN-";
    //到货二维码
    public static final String YNYP_X = "YN_X-";
    //溯源二维码
    public static final String YNYP_Z = "YN_Z-";

    //卡证
    public static final String YNRZ_X = "RZ_X-";
    //溯源
    public static final String YNRZ_Z = "RZ_Z-";

    //微信
    public static final String PAY_TYPE_WX_CODE = "WXPAY";
    //支付宝
    public static final String PAY_TYPE_ZFB_CODE = "ALIPAY";

    //粤农优品检测认证
    public static final String ORDER_TYPE_CODE_1 = "1";
    //益农认证
    public static final String ORDER_TYPE_CODE_2 = "2";
    //二合一
    public static final String ORDER_TYPE_CODE_3 = "3";
    //粤农优品检测认证
    public static final String ORDER_TYPE_TXT_1 = "粤农优品检测认证";
    //益农认证
    public static final String ORDER_TYPE_TXT_2 = "益农认证";
    //二合一
    public static final String ORDER_TYPE_TXT_3 = "二合一溯源";


    //自己合作申报
    public static final int COOPERATION_MYSELF = 1;
    //合作科创
    public static final int COOPERATION_NLKC = 2;

    //检测订单状态:待检测;未完成;已完成
    public static String[] arraysYNYP = new String[]{"待检测", "未完成", "已完成"};
    //认证订单状态:待认证;未完成;已完成
    public static String[] arraysYNRZ = new String[]{"待认证", "未完成", "已完成"};
    //订单状态分类: 0待检测;1未完成;2已完成
    public static String[] stateParent = new String[]{"0", "1", "2"};

    public static String state = "";
    /**
     * Offers only type codes 1 and 2. Type code 3 is defined above but not listed here.
     */
    public static List<Bean> orderTypeList = new ArrayList<>();
    public static List<Bean> ncpTypeList = new ArrayList<>();

    /**
     * Full ordered catalogue for each type. The checks below read these lists by index, so
     * reordering or inserting an entry changes which state each check matches.
     */
    private static List<Bean> allList_1 = new ArrayList<>();
    private static List<Bean> allList_2 = new ArrayList<>();

    /**
     * Sublists for type 1, one per tab category. Each starts with an empty-state entry meaning all
     * orders, and getOrderStateList returns these same list objects, so a caller's changes affect
     * every later call.
     */
    public static List<Bean> unCheckList_1 = new ArrayList<>();
    public static List<Bean> unDoList_1 = new ArrayList<>();
    public static List<Bean> completeList_1 = new ArrayList<>();

    public static List<Bean> unCheckList_2 = new ArrayList<>();
    public static List<Bean> unDoList_2 = new ArrayList<>();
    public static List<Bean> completeList_2 = new ArrayList<>();

    static {
        orderTypeList.add(new Bean(ORDER_TYPE_CODE_1, ORDER_TYPE_TXT_1));
        orderTypeList.add(new Bean(ORDER_TYPE_CODE_2, ORDER_TYPE_TXT_2));


        ncpTypeList.add(new Bean("1", "瓜果蔬菜"));
        ncpTypeList.add(new Bean("2", "肉蛋熟食"));
        //所有订单状态
        allList_1.add(new Bean("", "全部订单"));
        // Detailed codes skip 1 and 2. They are a separate scheme from the tab categories 0 to 2
        // in stateParent, even though both use "0". For type 1 the indexes are 1 = "0", 2 = "3", 3
        // = "4", 4 to 6 = "5" to "7", and 7 = "8".
        allList_1.add(new Bean("0", "待检测订单"));
        allList_1.add(new Bean("3", "合格未绑定订单"));
        allList_1.add(new Bean("4", "不合格订单"));
        allList_1.add(new Bean("5", "合格订单"));
        allList_1.add(new Bean("6", "合格已绑定有商品码订单"));
        allList_1.add(new Bean("7", "合格已绑定无商品码订单"));
        allList_1.add(new Bean("8", "取消订单"));
        //待检测
        unCheckList_1.add(new Bean("", "全部订单"));
        unCheckList_1.add(new Bean("0", "待检测订单"));
        //未完成
        unDoList_1.add(new Bean("", "全部订单"));
        unDoList_1.add(new Bean("3", "合格未绑定订单"));
        //已完成
        completeList_1.add(new Bean("", "全部订单"));
        completeList_1.add(new Bean("4", "不合格订单"));
        completeList_1.add(new Bean("5", "合格订单"));
        completeList_1.add(new Bean("6", "合格已绑定有商品码订单"));
        completeList_1.add(new Bean("7", "合格已绑定无商品码订单"));
        completeList_1.add(new Bean("8", "取消订单"));


        //所有订单状态
        allList_2.add(new Bean("", "全部订单"));
        allList_2.add(new Bean("0", "待认证订单"));
        allList_2.add(new Bean("3", "待绑定订单"));
        allList_2.add(new Bean("6", "已绑定有商品码订单"));
        allList_2.add(new Bean("7", "已绑定无商品码订单"));
        allList_2.add(new Bean("8", "取消订单"));
        //待认证
        unCheckList_2.add(new Bean("", "全部订单"));
        unCheckList_2.add(new Bean("0", "待认证订单"));
        //未完成
        unDoList_2.add(new Bean("", "全部订单"));
        unDoList_2.add(new Bean("3", "待绑定订单"));
        //已完成
        completeList_2.add(new Bean("", "全部订单"));
        completeList_2.add(new Bean("6", "已绑定有商品码订单"));
        completeList_2.add(new Bean("7", "已绑定无商品码订单"));
        completeList_2.add(new Bean("8", "取消订单"));
    }

    /**
     * 检测类型
     * *
     * 0待检测;1未完成;2已完成
     */
    public static List<Bean> getOrderStateList(String typeCode, String projectState) {
        // Matching calls equals on the constant, so a null typeCode or projectState falls through
        // to null. Example: type "2" with state "1" returns unDoList_2, holding all orders and
        // orders waiting to be bound.
        if (ORDER_TYPE_CODE_1.equals(typeCode)) {
            if (stateParent[0].equals(projectState)) {
                return unCheckList_1;
            } else if (stateParent[1].equals(projectState)) {
                return unDoList_1;
            } else if (stateParent[2].equals(projectState)) {
                return completeList_1;
            }
        } else if (ORDER_TYPE_CODE_2.equals(typeCode)) {
            if (stateParent[0].equals(projectState)) {
                return unCheckList_2;
            } else if (stateParent[1].equals(projectState)) {
                return unDoList_2;
            } else if (stateParent[2].equals(projectState)) {
                return completeList_2;
            }
        }
        // Returns null for any other type, including "3", or for a state outside 0 to 2, so
        // callers must check the result.
        return null;
    }

    public static String getOrderStateTxt(String projectState) {
        // Looks up labels only in the type 2 catalogue. Example: "3" gives 待绑定订单, "" matches the
        // first entry and gives 全部订单, and an unknown or null code gives an empty string.
        for (Bean bean : allList_2) {
            if (bean.state.equals(projectState)) {
                return bean.description;
            }
        }
        return "";
    }

    /**
     * 能否修改上传反显证书照片
     */
    public static boolean isOrderUpPic(String projectState) {
        // Upload is allowed only in pending state "0". States "3", "6" and "7" mean a picture was
        // already sent, and "8" means the order is cancelled. Any other code is shown raw in the
        // toast.
        if (allList_2.get(1).state.equals(projectState)) {
            return true;
        } else if (allList_2.get(2).state.equals(projectState)
                || allList_2.get(3).state.equals(projectState)
                || allList_2.get(4).state.equals(projectState)) {
            ToastUtils.showShort("已上传过图片");
        } else if (allList_2.get(5).state.equals(projectState)) {
            ToastUtils.showShort("订单已取消");
        } else {
            ToastUtils.showShort("订单状态错误:" + projectState);
        }
        return false;
    }

    /**
     * 能否改变 尺寸size
     */
    public static boolean isChangeBqSize2(List<OrderDetailResponse.ReturnMapBean.SectionListBean> list, String projectState, boolean showErroInfo) {
        // States "6" and "7" are finished and "8" is cancelled. Any other state, even an unknown
        // one, is allowed unless the section list already has entries. Example: state "3" with an
        // empty list returns true, and with one section returns false. showErroInfo only decides
        // whether a toast appears, not the result.
        if (allList_2.get(3).state.equals(projectState)
                || allList_2.get(4).state.equals(projectState)) {
            if (showErroInfo){
                ToastUtils.showShort("订单已完成");
            }
            return false;
        } else if (allList_2.get(5).state.equals(projectState)) {
            if (showErroInfo){
                ToastUtils.showShort("订单已取消");
            }
            return false;
        } else {
            if (list != null && list.size() > 0) {
                if (showErroInfo){
                    ToastUtils.showShort("绑定过的订单不能再修改");
                }
                return false;
            }
        }
        return true;
    }

    public static boolean isOrderBinding(String typeCode, String projectState) {
        if (ORDER_TYPE_CODE_1.equals(typeCode)) {
            // Binding is allowed only in state "3" for either type. For type 1, "0" means the test
            // is not finished, "4" means failed, "5" to "7" mean finished and "8" means cancelled.
            if (allList_1.get(2).state.equals(projectState)) {
                return true;
            } else if (allList_1.get(1).state.equals(projectState)) {
                ToastUtils.showShort("订单未检测完成");
            } else if (allList_1.get(3).state.equals(projectState)) {
                ToastUtils.showShort("不合格订单不能绑定");
            } else if (allList_1.get(4).state.equals(projectState)
                    || allList_1.get(5).state.equals(projectState)
                    || allList_1.get(6).state.equals(projectState)) {
                ToastUtils.showShort("订单已完成");
            } else if (allList_1.get(7).state.equals(projectState)) {
                ToastUtils.showShort("订单已取消");
            } else {
                ToastUtils.showShort("订单状态错误:" + projectState);
            }
        } else if (ORDER_TYPE_CODE_2.equals(typeCode)) {
            if (allList_2.get(2).state.equals(projectState)) {
                return true;
            } else if (allList_2.get(1).state.equals(projectState)) {
                ToastUtils.showShort("请先上传认证图片");
            } else if (allList_2.get(3).state.equals(projectState)
                    || allList_2.get(4).state.equals(projectState)) {
                ToastUtils.showShort("订单已完成");
            } else if (allList_2.get(5).state.equals(projectState)) {
                ToastUtils.showShort("订单已取消");
            } else {
                ToastUtils.showShort("订单状态错误:" + projectState);
            }
        }
        // Also reached silently, with no toast, when typeCode is neither "1" nor "2".
        return false;
    }

    public static boolean isOrderCancel2(String projectState, boolean shoeErrInfo) {
        // Cancelling is allowed while the order is in state "0" or "3". The flag only decides
        // whether a refusal is shown as a toast.
        if (allList_2.get(1).state.equals(projectState)
                || allList_2.get(2).state.equals(projectState)) {
            return true;
        } else if (allList_2.get(3).state.equals(projectState)
                || allList_2.get(4).state.equals(projectState)) {
            if (shoeErrInfo) ToastUtils.showShort("订单已完成");
        } else if (allList_2.get(5).state.equals(projectState)) {
            if (shoeErrInfo) ToastUtils.showShort("订单已取消");
        } else {
            if (shoeErrInfo) ToastUtils.showShort("订单状态错误:" + projectState);
        }
        return false;
    }

    public static int getTxtColor(String state) {
        int defId;
        // Returns a color resource id, not a resolved color. A switch on a null String throws
        // NullPointerException, so state must not be null. Example: "5" gives R.color.item_txt5,
        // while "9" or "" gives R.color.black_txt.
        switch (state) {
            case "0":
                defId = R.color.item_txt0;
                break;
            case "1":
                defId = R.color.item_txt1;
                break;
            case "2":
                defId = R.color.item_txt2;
                break;
            case "3":
                defId = R.color.item_txt3;
                break;
            case "4":
                defId = R.color.item_txt4;
                break;
            case "5":
                defId = R.color.item_txt5;
                break;
            case "6":
                defId = R.color.item_txt6;
                break;
            case "7":
                defId = R.color.item_txt7;
                break;
            case "8":
                defId = R.color.item_txt8;
                break;
            default:
                defId = R.color.black_txt;
                break;
        }
        return defId;
    }
}
