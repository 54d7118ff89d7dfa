/*
 * Dagger-built implementation of ActionsViewComponent, created through a builder that needs both
 * an ActionsModule and an AppComponent. The setters reject null, and build() refuses to run if
 * either value was never set. The resulting component keeps only the module and uses it to give
 * each injected ActionsSheetDialog its view-model provider and selection coordinator.
 */
package com.welsafen.mobile.actionpanel;

import com.welsafen.mobile.actionpanel.view.ActionsModule;
import com.welsafen.mobile.actionpanel.view.ActionsSheetDialog;
import com.welsafen.mobile.actionpanel.view.ActionsSheetDialogMembersInjector;
import com.welsafen.mobile.actionpanel.view.ActionsViewModelFactory;
import com.welsafen.mobile.actionpanel.view.SelectedRowsFactory;

import app.di2.AppComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerActionsViewComponent {
  private DaggerActionsViewComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActionsModule actionsViewModule;

    private AppComponent applicationComponent;

    private Builder() {
    }

    public Builder actionsViewModule(ActionsModule actionsViewModule) {
      // checkNotNull throws NullPointerException on null, so an unset value can only come from
      // never calling this setter.
      this.actionsViewModule = Preconditions.checkNotNull(actionsViewModule);
      return this;
    }

    public Builder applicationComponent(AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ActionsViewComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type when its
      // value is still null.
      Preconditions.checkBuilderRequirement(actionsViewModule, ActionsModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, AppComponent.class);
      return new ActionsViewComponentImpl(actionsViewModule, applicationComponent);
    }
  }

  public static final class ActionsViewComponentImpl implements ActionsViewComponent {
    private final ActionsModule actionsViewModule;

    private final ActionsViewComponentImpl actionsViewComponentImpl = this;

    private ActionsViewComponentImpl(ActionsModule actionsViewModuleParam,
        AppComponent applicationComponentParam) {
      // The AppComponent is checked by the builder but not stored here.
      this.actionsViewModule = actionsViewModuleParam;
    }

    @Override
    public void inject(ActionsSheetDialog dialog) {
      injectActionsSheetDialog(dialog);
    }

    private ActionsSheetDialog injectActionsSheetDialog(ActionsSheetDialog instance) {
      // Each injection calls the factory methods again, and this component holds no cache of their
      // results between dialogs.
      ActionsSheetDialogMembersInjector.injectActionsViewModelProvider(instance, ActionsViewModelFactory.actionsViewModelProvider(actionsViewModule));
      ActionsSheetDialogMembersInjector.injectSelectionCoordinator(instance, SelectedRowsFactory.selectedRows(actionsViewModule));
      return instance;
    }
  }
}
