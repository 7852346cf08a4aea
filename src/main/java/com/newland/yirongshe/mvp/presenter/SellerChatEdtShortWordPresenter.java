/*
 * Edits a seller's chat phrases ("short words") and the categories that group them.
 * queryCategories receives the raw JSON string and parses it by hand into a category list plus a
 * map from each phrases key to its items. The other methods create, rename or delete a category,
 * or update or delete a phrase, and each passes the result bean to its own view callback. Every
 * call applies Obs_io_main, binds to the view's lifecycle and uses an RxSubscriber built with the
 * view's context. Any error message is shown as a short toast. Only createCategory applies
 * RxHelper.handleResult, and its subscriber is typed CreateCategoryResponse.
 */
package com.newland.yirongshe.mvp.presenter;

import com.lqm.android.library.basebean.BaseRespose;
import com.lqm.android.library.baserx.RxHelper;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.baserx.RxSubscriber;
import com.lqm.android.library.commonutils.JsonUtils;
import com.lqm.android.library.commonutils.LogUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.app.base.BasePresenter;
import com.newland.yirongshe.mvp.contract.SellerChatEdtShortWordContract;
import com.newland.yirongshe.mvp.model.entity.CreateCategoryResponse;
import com.newland.yirongshe.mvp.model.entity.QueryCategories;
import com.newland.yirongshe.mvp.model.entity.ShortWordItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class SellerChatEdtShortWordPresenter
        extends BasePresenter<SellerChatEdtShortWordContract.View, SellerChatEdtShortWordContract.Model>
        implements SellerChatEdtShortWordContract.Presenter {

    @Inject
    public SellerChatEdtShortWordPresenter(SellerChatEdtShortWordContract.View view, SellerChatEdtShortWordContract.Model model) {
        super(view, model);
    }

    @Override
    public void queryCategories(String shopId) {
        // The model returns the body as a String rather than a bean, so the nested categories and
        // phrases are decoded below.
        mModel.queryCategories(shopId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new RxSubscriber<String>(mView.getContext(), true) {

                    // Builds both collections before parsing, so the view always receives non-null
                    // containers, even when parsing fails.
                    @Override
                    protected void _onNext(String respose) {
                        // 字典 key为phrases中的键
                        HashMap<String, List<ShortWordItem>> map = new HashMap<>();
                        // 分类列表
                        List<QueryCategories.CategoriesBean> list = new ArrayList<>();
                        // Any missing key or bad item throws into the catch below and ends parsing
                        // at that point. For example, if "categories" parses but "phrases" is
                        // absent, the view gets the full category list and an empty map.
                        try {
                            // Expects the shape
                            // {"data":{"categories":[...],"phrases":{key:[...],...}}}; if "data"
                            // is missing, both collections stay empty.
                            JSONObject jsonObject = new JSONObject(respose).getJSONObject("data");
                            JSONArray jsonArray = jsonObject.getJSONArray("categories");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Logs each category's raw JSON before it is mapped to
                                // CategoriesBean.
                                LogUtils.logd(jsonArray.getJSONObject(i).toString());
                                list.add(JsonUtils.fromJson(jsonArray.getJSONObject(i).toString(), QueryCategories.CategoriesBean.class));
                            }
                            // 获取短语
                            JSONObject jsonObject1 = jsonObject.getJSONObject("phrases");
                            // Each key of "phrases" becomes a map key, with its array converted to
                            // ShortWordItem objects. The iteration order of the keys is not relied
                            // on, since the result is an unordered HashMap.
                            Iterator<String> iterator = jsonObject1.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                JSONArray jsonArray1 = jsonObject1.getJSONArray(key);
                                List<ShortWordItem> list1 = new ArrayList<>();
                                for (int i = 0; i < jsonArray1.length(); i++) {
                                    list1.add(JsonUtils.fromJson(jsonArray1.getJSONObject(i).toString(), ShortWordItem.class));
                                }
                                map.put(key, list1);
                            }
                        } catch (Exception e) {
                            // Only logs the exception; no toast is shown and _onError is not
                            // called, because the request itself succeeded.
                            LogUtils.loge(e.toString());
                        }
                        finally {
                            // Runs after success or a parse failure alike, so
                            // onQueryCategoriesSuccess is called once per response with whatever
                            // was parsed.
                            mView.onQueryCategoriesSuccess(list, map);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                    }

                    // The Disposable is not stored; the subscription ends through bindAutoDispose
                    // instead.
                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });
    }


    @Override
    public void createCategory(String name, String shopId) {
        // The caller passes (name, shopId), but the model takes (shopId, name), so the arguments
        // are swapped here.
        mModel.createCategory(shopId, name)
                .compose(RxHelper.handleResult())
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new RxSubscriber<CreateCategoryResponse>(mView.getContext(), true) {
                    @Override
                    protected void _onNext(CreateCategoryResponse respose) {
                        mView.onCreateCategorySuccess(respose);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void deleteCategory(String categoryId, String shopId) {
        // The model takes the shop id first, which reverses the order of this method's parameters.
        mModel.deleteCategory(shopId, categoryId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new RxSubscriber<BaseRespose>(mView.getContext(), "正在删除", true) {
                    @Override
                    protected void _onNext(BaseRespose respose) {
                        mView.onDeleteCategory(respose);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void deleteShortWord(String shortWordId, String shopId) {
        // The arguments are reordered to (shopId, shortWordId) for the model.
        mModel.deleteShortWord(shopId, shortWordId)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new RxSubscriber<BaseRespose>(mView.getContext(), "正在删除", true) {
                    @Override
                    protected void _onNext(BaseRespose respose) {
                        // Forwards the raw BaseRespose; the view decides what a successful
                        // deletion means.
                        mView.onDeleteShordWord(respose);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void updateCategory(String categoryId, String name, String shopId) {
        // The model expects (shopId, categoryId, name), while this method receives the shop id
        // last.
        mModel.updateCategory(shopId, categoryId, name)
                .compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new RxSubscriber<BaseRespose>(mView.getContext(), "正在提交", true) {
                    @Override
                    protected void _onNext(BaseRespose respose) {
                        mView.onUpdateCategory(respose);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Calls the model's updateShortWords, which takes the shop id, phrase id, category id and new
     * text in that order.
     */
    @Override
    public void updateShortWord(String categoryId, String shortWordId, String name, String shopId) {
        mModel.updateShortWords(shopId, shortWordId, categoryId, name)
                .compose(RxScheduler.Obs_io_main()) 
                .as(mView.bindAutoDispose())
                .subscribe(new RxSubscriber<BaseRespose>(mView.getContext(), "正在提交", true) {
                    @Override
                    protected void _onNext(BaseRespose respose) {
                        mView.onUpdateShortWord(respose);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });
    }
}
