// Stand-in for the QQ SDK's IUiListener (com.tencent.tauth): hears how a sign-in or share ended.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
