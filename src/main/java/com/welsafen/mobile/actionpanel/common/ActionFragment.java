/*
 * Base for fragments that run an action and report back over the default EventBus, tagging both
 * posted events with the subclass's request code so a listener can match them to this action.
 */
package com.welsafen.mobile.actionpanel.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import actionhost.RequestCodeProvider;

import events.ActivityResultEvent;
import actionevents.FinishActionEvent;

import org.greenrobot.eventbus.EventBus;

public abstract class ActionFragment extends Fragment implements RequestCodeProvider {

  @Override
  abstract public boolean onBackPressed();

  abstract public void initFileDescription(View view);

  abstract public String getFileName();

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after the superclass hook, once the view exists, so subclasses can fill in child views
    // here.
    initFileDescription(view);
  }

  public void setActionResult(int result, Intent data){
    // The request code is read at each call, so a subclass may return a different one later.
    EventBus.getDefault().post(new ActivityResultEvent(result,data,getRequestCode()));
  }

  @Override
  public abstract int getRequestCode();

  public void finishAction(){
    EventBus.getDefault().post(new FinishActionEvent(getRequestCode()));
  }

}
