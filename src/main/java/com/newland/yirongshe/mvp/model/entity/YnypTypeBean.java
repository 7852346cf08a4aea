/*
 * Holds a message, a messageid and a list of type rows, each a type_id with a typename.
 */
package com.newland.yirongshe.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;
import java.util.List;

/**
 * Local goods types (invokMethod.do?method=getGoodTypes).
 */
public class YnypTypeBean {
    private String message;
    private String messageid;
    private List<ResultBean> result;

    public String getMessage() {
        return message;
    }

    public String getMessageid() {
        return messageid;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * As IPickerViewData a row can be handed straight to an options picker, which shows typename;
     * the id of the choice must be read back from the row at the picked index.
     */
    public static class ResultBean implements IPickerViewData {
        private String type_id;
        private String typename;

        public String getType_id() {
            return type_id;
        }

        public String getTypename() {
            return typename;
        }

        @Override
        public String getPickerViewText() {
            return typename;
        }
    }
}
