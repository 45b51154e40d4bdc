/*
 * Lets holders of this interface reach the view's top and bottom menu grids.
 */
package com.velnofen.zzqf.mvvm.nav_mine.biz;

import com.velnofen.plib.widget.NoScrollGridView;
import com.velnofen.zzqf.base.IMyBaseBiz;

public interface IMineBiz extends IMyBaseBiz {

    NoScrollGridView getTopMenuGv();

    NoScrollGridView getBottomMenuGv();

}
