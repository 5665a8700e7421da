/*
 * Screen that shows the user's avatar, phone, ID card, bank card, safe card and birth address, all
 * read from UserInfo, with each sensitive value bound to a SeePassWordView toggle. initData wires
 * the click handlers and fills the phone and avatar once. onResume redraws the card rows from the
 * real-name check each time the screen resumes. Result flows run through StartForResultFragment or
 * the photo picker, and each subscription is added to the inherited disposables container.
 */
package com.welrerio.phone.mvp.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welrerio.data.bean.ActivityResult;
import com.welrerio.data.common.rx.RxSchedulers;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.util.ListUtils;
import com.welrerio.data.util.StartForResultFragment;
import com.welrerio.data.util.StringUtils;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.R;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.util.AuthUtils;
import com.welrerio.phone.util.ImageLoadUtils;
import com.welrerio.phone.util.PhotoPicker;
import com.welrerio.phone.mvp.ui.authentication.SetBirthAddressActivity;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.mvp.ui.dialog.AuthenticationToastActivity;
import com.welrerio.phone.widget.SeePassWordView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SetUserInfoActivity extends BaseActivity {

  @BindView(R.id.head_view)
  ImageView headView;
  @BindView(R.id.tel_view)
  TextView telView;
  @BindView(R.id.ic_card_view)
  TextView icCardView;
  @BindView(R.id.hide_view_0)
  SeePassWordView telHideView;
  @BindView(R.id.hide_view_1)
  SeePassWordView icCardHideView;
  @BindView(R.id.bank_card_view)
  TextView bankCardView;
  @BindView(R.id.hide_view_2)
  SeePassWordView bankCardHideView;
  @BindView(R.id.safe_card_view)
  TextView safeCardView;
  @BindView(R.id.hide_view_3)
  SeePassWordView safeCardHideView;
  @BindView(R.id.bank_card_layout)
  View bankLayout;
  @BindView(R.id.safe_card_layout)
  View safeLayout;
  @BindView(R.id.bank_bind_layout)
  View bankBindLayout;
  @BindView(R.id.name_bind_layout)
  View nameBindLayout;
  @BindView(R.id.name_layout)
  View nameLayout;
  @BindView(R.id.birth_address_layout)
  View birthAddressLayout;
  @BindView(R.id.birth_address_view)
  TextView birthAddressView;
  @BindView(R.id.change_tel_view)
  TextView changeTelView;
  @BindView(R.id.root_view)
  View rootView;

  @Override
  public void initViews() {
      // 不需要初始化其他的 View
  }

  /**
   * Both unverified prompts, bank binding and name binding, open the same
   * AuthenticationToastActivity; the clicked view is ignored.
   */
  private void onAuthenticationClick(View view) {
    AppUtils.startActivity(this, AuthenticationToastActivity.class);
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    bankBindLayout.setOnClickListener(view -> onAuthenticationClick(view));
    nameBindLayout.setOnClickListener(view -> onAuthenticationClick(view));
    birthAddressLayout.setOnClickListener(view -> onBirthAddressClick(view));
    headView.setOnClickListener(view -> onHeadClick(view));
    String tel = UserInfo.getPhone();
    // The raw number and a copy masked by StringUtils.mask with arguments 3 and 4 are both handed
    // to the toggle, together with telView.
    telHideView.bind(telView, StringUtils.mask(tel, 3, 4), tel);
    ImageLoadUtils.loadImage(headView,UserInfo.getHeadImage());
    changeTelView.setOnClickListener(view -> onChangeTelClick(view));
  }

  private void onBirthAddressClick(View view) {
    Intent intent = new Intent(this, SetBirthAddressActivity.class);
    // Request code 100 tags the launch, and RxSchedulers.observableIoMain is applied before
    // onBirthAddressResult runs.
    Disposable disposable = StartForResultFragment.from(this)
        .startIntentForResult(intent, 100)
        .compose(RxSchedulers.observableIoMain())
        .subscribe(activityResult -> onBirthAddressResult(activityResult));
    disposables.add(disposable);
  }

  private void onBirthAddressResult(ActivityResult activityResult) throws Exception {
    // Only RESULT_OK refreshes the label, and the value is re-read from UserInfo rather than from
    // the returned intent; a cancel leaves the old text until onResume reads it again.
    if (activityResult.getResultCode() == Activity.RESULT_OK) {
      birthAddressView.setText(UserInfo.getBirthAddress());
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_user_info_layout;
  }

  @Override
  @Nullable
  public Presenter createPresenter() {
    // There is no presenter, because this screen takes everything from UserInfo and static
    // helpers.
    return null;
  }

  private void onHeadClick(View view) {
    // The picker is called with 1, and its list of paths goes to loadHeadImage.
    Disposable disposable = PhotoPicker.pickPhotos(this, 1, paths -> loadHeadImage(paths));
    disposables.add(disposable);
  }

  private void onChangeTelClick(View view) {
    // Unlike the birth address flow, this one applies no scheduler transform.
    Disposable disposable = StartForResultFragment.from(this)
        .startForResult(ChangeTelActivity.class, null, 100)
        .subscribe(activityResult -> onChangeTelResult(activityResult));
    disposables.add(disposable);
  }

  private void onChangeTelResult(ActivityResult result) throws Exception {
    // A successful phone change closes this screen too; any other result code keeps it open.
    if (result.getResultCode() == Activity.RESULT_OK) {
      finish();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // This runs on every resume, so a real-name check finished on another screen shows up when the
    // user returns here.
    updateCardLayout(AuthUtils.isRealNameVerified());
  }

  /**
   * Verified users see the bank, safe card and name rows with their values bound to toggles, and
   * the two bind prompts are hidden. Unverified users get the reverse: the ID card text is set to
   * 未知 and its toggle is hidden.
   */
  private void updateCardLayout(boolean isRealNameVerified) {
    bankBindLayout.setVisibility(isRealNameVerified ? View.GONE : View.VISIBLE);
    nameBindLayout.setVisibility(isRealNameVerified ? View.GONE : View.VISIBLE);
    bankLayout.setVisibility(isRealNameVerified ? View.VISIBLE : View.GONE);
    safeLayout.setVisibility(isRealNameVerified ? View.VISIBLE : View.GONE);
    nameLayout.setVisibility(isRealNameVerified ? View.VISIBLE : View.GONE);
    if (isRealNameVerified) {
      String icCard = UserInfo.getIdCard();
      icCardHideView.bind(icCardView, StringUtils.mask(icCard, 4, 4), icCard);
      icCardHideView.setVisibility(View.VISIBLE);
      String bankCard = UserInfo.getBankCard();
      bankCardHideView.bind(bankCardView, StringUtils.mask(bankCard, 4, 4), bankCard);
      String safeCard = UserInfo.getSafeCard();
      // The safe card is masked with arguments 2 and 0, unlike the 4 and 4 used for the ID and
      // bank cards.
      safeCardHideView.bind(safeCardView, StringUtils.mask(safeCard, 2, 0), safeCard);
    } else {
      icCardView.setText("未知");
      icCardHideView.setVisibility(View.GONE);
    }
    String birthAddress = UserInfo.getBirthAddress();
    // An empty birth address shows 去设置 instead.
    birthAddressView.setText(StringUtils.isEmpty(birthAddress) ? "去设置" : birthAddress);
  }

  private void loadHeadImage(List<String> imagePaths) {
    // If nothing was picked, the current avatar stays; otherwise only the first path is loaded.
    if (ListUtils.isEmpty(imagePaths)) {
      return;
    }
    String headImage = imagePaths.get(0);
    ImageLoadUtils.loadImage(headView, headImage);
  }
}
