/*
 * Declares the injection entry points for ten fragment types, each filling that fragment's
 * injected members; DaggerFragmentComponent implements it.
 */
package com.welrerio.phone.injection;

import com.welrerio.data.dagger.component.AppComponent;
import com.welrerio.data.dagger.module.FragmentModule;
import com.welrerio.data.dagger.scope.PerFragment;
import com.welrerio.phone.mvp.ui.fragment.ApplyBankRecordFragment;
import com.welrerio.phone.mvp.ui.fragment.ApplySubsidyRecordFragment;
import com.welrerio.phone.mvp.ui.fragment.GovernmentPublishFragment;
import com.welrerio.phone.mvp.ui.fragment.HomeFragment;
import com.welrerio.phone.mvp.ui.fragment.MyFragment;
import com.welrerio.phone.mvp.ui.fragment.NewsItemFragment;
import com.welrerio.phone.mvp.ui.fragment.PublishFragment;
import com.welrerio.phone.mvp.ui.fragment.PublishItemFragment;
import com.welrerio.phone.mvp.ui.fragment.SubsidyNotifyFragment;
import com.welrerio.phone.mvp.ui.fragment.SubsidyPolicyFragment;

import dagger.Component;

@PerFragment
@Component(
    dependencies = AppComponent.class,
    modules = FragmentModule.class
)
public interface FragmentComponent {

    void inject(HomeFragment homeFragment);

    void inject(NewsItemFragment newsItemFragment);

    void inject(MyFragment myFragment);

    void inject(SubsidyPolicyFragment subsidyPolicyFragment);

    void inject(SubsidyNotifyFragment subsidyNotifyFragment);

    void inject(ApplySubsidyRecordFragment applySubsidyRecordFragment);

    void inject(ApplyBankRecordFragment applyBankRecordFragment);

    void inject(GovernmentPublishFragment governmentPublishFragment);

    void inject(PublishItemFragment publishItemFragment);

    void inject(PublishFragment publishFragment);
}
