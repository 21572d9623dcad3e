// Stand-in for Play Core's OnSuccessListener (an app-store service this build can't have): called
// with the result of a Play Core Task.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {

    void onSuccess(ResultT result);
}
