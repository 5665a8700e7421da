/*
 * Abstract base for product item bindings: it holds eight views of the layout as public final
 * fields plus the bound BankMoneyBean, and subclasses supply the views and turn product changes
 * into view updates through setProduct.
 */
package com.welrerio.phone.binding;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.data.bean.BankMoneyBean;

public abstract class ProductItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTitleView;

  @NonNull
  public final TextView limitView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final LinearLayout hotLayout;

  @NonNull
  public final TextView  moneyView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Assigned by the subclass's setProduct and read by its executeBindings.
   */
  @Bindable
  protected BankMoneyBean product;

  /**
   * Each view is stored as given with no null check, so callers must pass them in exactly this
   * parameter order.
   */
  protected ProductItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView amountTitleView, TextView limitView, TextView amountView, LinearLayout hotLayout, TextView moneyView, TextView titleView, TextView hintView, ConstraintLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.amountTitleView = amountTitleView;
    this.limitView = limitView;
    this.amountView = amountView;
    this.hotLayout = hotLayout;
    this.moneyView = moneyView;
    this.titleView = titleView;
    this.hintView = hintView;
    this.rootLayout = rootLayout;
  }

  public abstract void setProduct(@Nullable BankMoneyBean product);
}
