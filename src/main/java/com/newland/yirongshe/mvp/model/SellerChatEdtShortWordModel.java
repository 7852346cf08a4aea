/*
 * Runs the remote operations for a seller's chat short phrases and the groups that hold them:
 * listing groups, listing a group's phrases, creating, renaming and deleting groups, and editing
 * or deleting phrases. Every call goes to SellerApiService with its arguments forwarded by
 * position, and the service Observable is returned unchanged. The write calls take the seller user
 * id as their first argument. Unlike the other models here, this class carries no ActivityScoped
 * annotation.
 */
package com.newland.yirongshe.mvp.model;

import com.lqm.android.library.basebean.BaseRespose;
import com.newland.yirongshe.mvp.contract.SellerChatEdtShortWordContract;
import com.newland.yirongshe.mvp.model.api.IRepositoryManager;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.CreateCategoryResponse;
import com.newland.yirongshe.mvp.model.entity.QueryGroupCategoriesResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SellerChatEdtShortWordModel implements SellerChatEdtShortWordContract.Model {
    IRepositoryManager repositoryManager;

    @Inject
    public SellerChatEdtShortWordModel(IRepositoryManager repositoryManager) {

        this.repositoryManager = repositoryManager;
    }

    //查询所有分组
    @Override
    public Observable<String> queryCategories(String userId) {
        // Uses the string service variant, so the caller receives the raw response body as a
        // String and must parse the groups itself; the other calls return parsed entities.
        return repositoryManager.obtainStringRetrofitService(SellerApiService.class).queryCategories(userId);
    }

    //通过分组查询短语
    @Override
    public Observable<QueryGroupCategoriesResponse> queryGroupCategories(String id) {
        return repositoryManager.obtainRetrofitService(SellerApiService.class).queryGroupCategories(id);
    }

    //创建分组
    @Override
    public Observable<BaseRespose<CreateCategoryResponse>> createCategory(String sellerUserId, String name) {
        // The result is typed BaseRespose<CreateCategoryResponse>, while the delete and update
        // calls return a raw BaseRespose with no typed payload.
        return repositoryManager.obtainRetrofitService(SellerApiService.class).createCategory(sellerUserId,name);
    }

    //删除分组
    @Override
    public Observable<BaseRespose> deleteCategory(String sellerUserId, String categoryId) {
        return repositoryManager.obtainRetrofitService(SellerApiService.class).deleteCategory(sellerUserId,categoryId);
    }

    //删除短语
    @Override
    public Observable<BaseRespose> deleteShortWord(String sellerUserId, String shortWordId) {
        return repositoryManager.obtainRetrofitService(SellerApiService.class).deleteShortWord(sellerUserId,shortWordId);
    }

    //编辑分组、短语名称
    @Override
    public Observable<BaseRespose> updateCategory(String sellerUserId, String categoryId, String name) {
        // Three Strings forwarded in order: sellerUserId, categoryId, name. A swap at a call site
        // compiles but sends the wrong ids.
        return repositoryManager.obtainRetrofitService(SellerApiService.class).updateCategory(sellerUserId,categoryId,name);
    }

    //编辑短语
    @Override
    public Observable<BaseRespose> updateShortWords(String sellerUserId, String shortWordId, String title, String name) {
        // A phrase edit sends both a title and a name; all four Strings are positional, so their
        // order at call sites must match.
        return repositoryManager.obtainRetrofitService(SellerApiService.class).updateShortWords(sellerUserId,shortWordId,title,name);
    }


    @Override
    public void onDestroy() {
        // After this, every request method would throw NullPointerException on the cleared field.
        this.repositoryManager = null;

    }


}
