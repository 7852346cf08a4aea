/*
 * Declares the contract for editing a seller's chat short words and their categories. The Model
 * creates, updates and deletes categories, updates and deletes short words, and runs two category
 * queries, each returning an RxJava Observable. The Presenter exposes the same operations except
 * queryGroupCategories. The View gets one callback per result plus two empty-state hooks.
 */
package com.newland.yirongshe.mvp.contract;

import com.lqm.android.library.basebean.BaseRespose;
import com.newland.yirongshe.app.base.BaseView;
import com.newland.yirongshe.app.base.IBaseModel;
import com.newland.yirongshe.mvp.model.entity.CreateCategoryResponse;
import com.newland.yirongshe.mvp.model.entity.QueryCategories;
import com.newland.yirongshe.mvp.model.entity.QueryGroupCategoriesResponse;
import com.newland.yirongshe.mvp.model.entity.ShortWordItem;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface SellerChatEdtShortWordContract {


    interface Model extends IBaseModel {

        Observable<QueryGroupCategoriesResponse> queryGroupCategories(String type);

        /**
         * deleteCategory takes id before type, which is the reverse of deleteShortWord's order.
         * The Presenter and the Model each keep these same orders.
         */
        Observable<BaseRespose> deleteCategory(String id,String type);

        Observable<BaseRespose> updateCategory(String category, String id, String type);

        /**
         * Only createCategory uses the typed BaseRespose, so onCreateCategorySuccess can receive a
         * CreateCategoryResponse. The other write calls emit the raw wrapper.
         */
        Observable<BaseRespose<CreateCategoryResponse>> createCategory(String category, String type);

        Observable<BaseRespose> updateShortWords(String category, String id, String type, String state);

        /**
         * Emits the response as a raw String rather than a parsed entity. Whoever calls
         * onQueryCategoriesSuccess must therefore build the category list and the short-word map
         * from that string.
         */
        Observable<String> queryCategories(String type);

        /**
         * The argument order is type then id. Keep that order when calling.
         */
        Observable<BaseRespose> deleteShortWord( String type,String id);

    }

    interface View extends BaseView {

        /**
         * Receives the category list alongside a map whose keys are strings and whose values are
         * lists of ShortWordItem.
         */
        void onQueryCategoriesSuccess(List<QueryCategories.CategoriesBean> CategoriesBeans, HashMap<String, List<ShortWordItem>> voicesMap);

        void setNoDataView();

        void initRevEmptyView();

        void onCreateCategorySuccess(CreateCategoryResponse response);

        void onDeleteCategory(BaseRespose response);

        void onDeleteShordWord(BaseRespose response);


        void onUpdateShortWord(BaseRespose response);

        void onUpdateCategory(BaseRespose response);

    }

    interface Presenter {

        void queryCategories(String type);

        void deleteCategory(String id,String type);

        void updateCategory(String category, String id, String type);

        void createCategory(String category, String type);

        void updateShortWord(String category, String id, String type, String state);

        void deleteShortWord(String type,String id);

    }


}
