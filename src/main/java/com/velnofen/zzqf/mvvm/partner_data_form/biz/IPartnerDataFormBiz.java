/*
 * Exposes the partner form's name, phone, email and member type to its view model.
 */
package com.velnofen.zzqf.mvvm.partner_data_form.biz;

import com.velnofen.zzqf.base.IMyBaseBiz;

public interface IPartnerDataFormBiz extends IMyBaseBiz {
    String getName();

    String getPhone();

    String getEmail();

    int getMemberType();
}
