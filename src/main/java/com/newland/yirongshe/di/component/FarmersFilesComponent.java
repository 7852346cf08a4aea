/*
 * Declares an activity-scoped Dagger component that injects the main farmer files activity and its
 * six numbered activities. It resolves their dependencies from the FarmersFilesModel module and
 * from ApplicationComponent. Because one interface covers all seven screens, they share the same
 * module bindings and scope.
 */
package com.newland.yirongshe.di.component;

import com.newland.yirongshe.di.module.FarmersFilesModel;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.ui.activity.FarmersFiles1Activity;
import com.newland.yirongshe.mvp.ui.activity.FarmersFiles2Activity;
import com.newland.yirongshe.mvp.ui.activity.FarmersFiles3Activity;
import com.newland.yirongshe.mvp.ui.activity.FarmersFiles4Activity;
import com.newland.yirongshe.mvp.ui.activity.FarmersFiles5Activity;
import com.newland.yirongshe.mvp.ui.activity.FarmersFiles6Activity;
import com.newland.yirongshe.mvp.ui.activity.FarmersFilesActivity;

import dagger.Component;

@ActivityScoped
@Component(
        modules = FarmersFilesModel.class,
        dependencies = ApplicationComponent.class)
public interface FarmersFilesComponent {

    /**
     * Overloads are chosen by the static type of the argument, so each caller must pass its
     * concrete activity type.
     */
    void inject(FarmersFilesActivity activity);
    void inject(FarmersFiles1Activity mFarmersFiles1Activity);
    void inject(FarmersFiles2Activity mFarmersFiles2Activity);
    void inject(FarmersFiles3Activity mFarmersFiles3Activity);
    void inject(FarmersFiles4Activity mFarmersFiles4Activity);
    void inject(FarmersFiles5Activity mFarmersFiles5Activity);
    void inject(FarmersFiles6Activity mFarmersFiles6Activity);
}
