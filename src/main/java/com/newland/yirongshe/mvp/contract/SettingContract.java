/*
 * Declares the settings contract for requesting a code and setting a phone number. Both Model
 * calls take a body string and emit the library's raw BaseRespose as an RxJava Observable. The
 * View offers empty default success and error callbacks for each call.
 */
package com.newland.yirongshe.mvp.contract;

import com.lqm.android.library.basebean.BaseRespose;
import com.newland.yirongshe.app.base.BaseView;
import com.newland.yirongshe.app.base.IBaseModel;

import io.reactivex.Observable;

/**
 * @desc : 设置相关的接口类
 */
public interface SettingContract {

    interface Model extends IBaseModel {
        Observable<BaseRespose> getCode(String body);

        Observable<BaseRespose> setPhone(String body);

    }
    interface View extends BaseView {
        default  void  getCodeSuccess(BaseRespose response){
        }

        default  void  getCodeError(){
        }

        default  void  setPhoneSuccess(BaseRespose response){
        }

        default  void  setPhoneError(){

        }



    }

}
