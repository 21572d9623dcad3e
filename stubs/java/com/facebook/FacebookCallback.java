// Stand-in for the Facebook SDK's FacebookCallback (sign-in service, not rebuilt here): told how
// a login ended.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
