/*
 * Fetches one user's profile by id and turns it into an IM UserInfo for a listener. startEngine
 * stores the id and hands the request to AsyncTaskManager with this engine as the data listener.
 * doInBackground runs a blocking Retrofit call, and onSuccess or onFailure report to the listener.
 * getInstance builds a new engine on every call, so callers share no state, and setListener should
 * be called before startEngine.
 */
package com.dorrenia.seller.im;

import android.content.Context;
import android.net.Uri;

import com.dorrenia.seller.im.server.network.async.AsyncTaskManager;
import com.dorrenia.seller.im.server.network.async.OnDataListener;
import com.dorrenia.seller.im.server.network.http.HttpException;
import com.newland.yirongshe.app.base.MApplication;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.GetUserInfoByIdResponse;

import io.rong.imlib.model.UserInfo;

import java.io.IOException;

import retrofit2.Response;

public class UserInfoEngine implements OnDataListener {

  /**
   * Request code passed to AsyncTaskManager with each request.
   */
  private final static int REQUSERINFO = 4234;

  /**
   * Kept from startEngine so onSuccess can label the UserInfo with the requested id rather than an
   * id from the response.
   */
  private String userid;
  private  Context context;
  UserInfoListener listener;

  public static UserInfoEngine getInstance(Context context) {
    return new UserInfoEngine(context);
  }

  private UserInfoEngine(Context context) {
    this.context = context;
  }

  public String getUserid() {
    return userid;
  }

  public void setUserid(String userid) {
    this.userid = userid;
  }

  public void startEngine(String userid) {
    this.setUserid(userid);
    AsyncTaskManager.getInstance(context).request(userid, REQUSERINFO, this);
  }

  @Override
  public Object doInBackground(int requestCode, String id) throws HttpException, IOException {
    Response<GetUserInfoByIdResponse> response = MApplication.getApplicationComponent().repositoryManager()
            .obtainRetrofitService(SellerApiService.class).getUserInfoByIdCall(id).execute();
    // Retrofit's body() is null for a non-2xx status, which onSuccess treats the same as a failed
    // lookup.
    return response.body();
  }

  @Override
  public void onSuccess(int requestCode, Object result) {
    if (result != null) {
      GetUserInfoByIdResponse buyerResponse = (GetUserInfoByIdResponse) result;
      // Success is decided by the code inside the response body, not by the HTTP status alone.
      if (buyerResponse.getCode() == 200) {
        UserInfo userInfo;
        // Prefers a non-empty nickname; an empty or null nickname falls back to the user name,
        // e.g. nickname "" with user name "li" gives "li".
        if (buyerResponse.getNickname() != null && buyerResponse.getNickname().length() > 0) {
          userInfo = new UserInfo(userid, buyerResponse.getNickname(), Uri.parse(buyerResponse.getUserPortrait()));
        } else {
          userInfo = new UserInfo(userid, buyerResponse.getUserName(), Uri.parse(buyerResponse.getUserPortrait()));
        }
        if (listener != null) {
          listener.onResult(userInfo);
        }
      }else{
        if(listener!=null) {
          listener.onResultError("\u8BF7\u6C42\u4E70\u5BB6\u4FE1\u606F\u5931\u8D25");
        }
      }
    }else{
      if(listener!=null) {
        listener.onResultError("\u8BF7\u6C42\u4E70\u5BB6\u4FE1\u606F\u5931\u8D25");
      }
    }
  }

  @Override
  public void onFailure(int requestCode, int state, Object result) {
    if(listener!=null) {
      listener.onResultError("\u8BF7\u6C42\u4E70\u5BB6\u4FE1\u606F\u5931\u8D25");
    }
  }

  public interface UserInfoListener {
    void onResult(UserInfo userInfo);

    /**
     * No-op default, so listeners only need to implement onResult.
     */
    default void onResultError(String msg){ }
  }

  public void setListener(UserInfoListener listener) {
    this.listener = listener;
  }
}
