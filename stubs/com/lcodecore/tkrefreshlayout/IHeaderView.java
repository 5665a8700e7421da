// Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout, not served by any registry): the view shown
// at the top while refreshing.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();
}
