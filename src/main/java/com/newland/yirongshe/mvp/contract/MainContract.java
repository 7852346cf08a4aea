package com.newland.yirongshe.mvp.contract;

import com.newland.yirongshe.app.base.BaseView;
import com.newland.yirongshe.app.base.IBaseModel;
import com.newland.yirongshe.mvp.model.entity.BindingPhoneBean;
import com.newland.yirongshe.mvp.model.entity.SendVerificationCodeResponse;

import io.reactivex.Observable;

/**
 * ================================================
 * MainActivity的contract接口
 */
public interface MainContract {
    /**
     * 对于经营层面的业务请使用如下写法
     */
    interface Model extends IBaseModel {
        //提交手机号
        Observable<BindingPhoneBean> bindingPhone(String body);

        //发送验证码
        Observable<SendVerificationCodeResponse> sendVerificationCode(String body);

    }

    /**
     * 对于经常使用的关于UI的方法可以定义到BaseView中
     *
     *
     *
     */
    interface View extends BaseView {

    }
}
