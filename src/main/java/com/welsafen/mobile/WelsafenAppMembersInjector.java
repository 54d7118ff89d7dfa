/*
 * Dagger members injector that fills eighteen dependency fields of a WelsafenAppObj. The
 * constructor or create only stores one provider per field; injectMembers then asks each provider
 * for a value and writes it through a matching static setter, in declaration order. The static
 * setters can also be called on their own to set a single field without building an injector.
 */
package com.welsafen.mobile;

import android.content.Intent;

import com.welsafen.mobile.seldatec.repository.SeldaTecRepository;
import com.welsafen.mobile.seldatec.services.SeldaTecStoreService;
import com.welsafen.mobile.filesync.utils.GlobalFileSyncStatusManager;
import com.welsafen.mobile.helpers.EntitlementRestrictions;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.notifications.routing.NotificationActionHandler;
import com.welsafen.mobile.view.SessionTimeoutManager;
import com.welsafen.refresh.RefreshState;
import com.welsafen.refresh.ValueStore;
import com.welsafen.refresh.file.RefreshFileStateHandler;

import dagger.MembersInjector;
import javax.inject.Provider;
import rx.subjects.Subject;

import kotlin.Unit;

@dagger.internal.DaggerGenerated
public final class WelsafenAppMembersInjector implements MembersInjector<WelsafenAppObj> {
  private final Provider<SessionTimeoutManager> sessionAlarmManagerProvider;

  private final Provider<GlobalFileSyncStatusManager> globalFileSyncStatusProvider;

  private final Provider<SeldaTecStoreService> seldaTecStoreServiceProvider;

  private final Provider<SeldaTecRepository> seldaTecRepositoryProvider;

  /**
   * Three RxJava 1 schedulers (main, cached, io) and, below, three RxJava 2 schedulers each share
   * one type, so only their parameter position tells them apart.
   */
  private final Provider<rx.Scheduler> mainSchedulerProvider;

  private final Provider<rx.Scheduler> cachedSchedulerProvider;

  private final Provider<rx.Scheduler> ioSchedulerProvider;

  private final Provider<io.reactivex.Scheduler> rx2MainThreadSchedulerProvider;

  private final Provider<io.reactivex.Scheduler> rx2CachedSchedulerProvider;

  private final Provider<io.reactivex.Scheduler> rx2IoSchedulerProvider;

  /**
   * Refresh state is held in two ValueStore objects, one for FileRow and one for Intent, next to
   * three subjects that carry Unit, String and RefreshState values.
   */
  private final Provider<ValueStore<FileRow>> stateForRefreshProvider;

  private final Provider<ValueStore<Intent>> intentStateForRefreshProvider;

  /**
   * The provider named executorProvider supplies a RefreshFileStateHandler, which ends up in the
   * app's executor field.
   */
  private final Provider<RefreshFileStateHandler> executorProvider;

  private final Provider<Subject<Unit, Unit>> refreshByStateSubjectProvider;

  private final Provider<Subject<String, String>> refreshByPathSubjectProvider;

  private final Provider<Subject<RefreshState, RefreshState>> refreshStateSubjectProvider;

  private final Provider<NotificationActionHandler> actionHandlerProvider;

  /**
   * Supplies EntitlementRestrictions values rather than a provider object.
   */
  private final Provider<EntitlementRestrictions> restrictionsProvider;

  /**
   * Only stores the providers; no get call happens here, so building the injector creates no
   * dependency. A null provider is accepted and fails only when injectMembers calls it.
   */
  public WelsafenAppMembersInjector(Provider<SessionTimeoutManager> sessionAlarmManagerProvider,
      Provider<GlobalFileSyncStatusManager> globalFileSyncStatusProvider,
      Provider<SeldaTecStoreService> seldaTecStoreServiceProvider,
      Provider<SeldaTecRepository> seldaTecRepositoryProvider,
      Provider<rx.Scheduler> mainSchedulerProvider, Provider<rx.Scheduler> cachedSchedulerProvider,
      Provider<rx.Scheduler> ioSchedulerProvider, Provider<io.reactivex.Scheduler> rx2MainThreadSchedulerProvider,
      Provider<io.reactivex.Scheduler> rx2CachedSchedulerProvider, Provider<io.reactivex.Scheduler> rx2IoSchedulerProvider,
      Provider<ValueStore<FileRow>> stateForRefreshProvider,
      Provider<ValueStore<Intent>> intentStateForRefreshProvider,
      Provider<RefreshFileStateHandler> executorProvider,
      Provider<Subject<Unit, Unit>> refreshByStateSubjectProvider,
      Provider<Subject<String, String>> refreshByPathSubjectProvider,
      Provider<Subject<RefreshState, RefreshState>> refreshStateSubjectProvider,
      Provider<NotificationActionHandler> actionHandlerProvider,
      Provider<EntitlementRestrictions> restrictionsProvider) {
    this.sessionAlarmManagerProvider = sessionAlarmManagerProvider;
    this.globalFileSyncStatusProvider = globalFileSyncStatusProvider;
    this.seldaTecStoreServiceProvider = seldaTecStoreServiceProvider;
    this.seldaTecRepositoryProvider = seldaTecRepositoryProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.cachedSchedulerProvider = cachedSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.rx2MainThreadSchedulerProvider = rx2MainThreadSchedulerProvider;
    this.rx2CachedSchedulerProvider = rx2CachedSchedulerProvider;
    this.rx2IoSchedulerProvider = rx2IoSchedulerProvider;
    this.stateForRefreshProvider = stateForRefreshProvider;
    this.intentStateForRefreshProvider = intentStateForRefreshProvider;
    this.executorProvider = executorProvider;
    this.refreshByStateSubjectProvider = refreshByStateSubjectProvider;
    this.refreshByPathSubjectProvider = refreshByPathSubjectProvider;
    this.refreshStateSubjectProvider = refreshStateSubjectProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.restrictionsProvider = restrictionsProvider;
  }

  /**
   * Forwards its arguments unchanged and in the same order to the constructor. Because the
   * scheduler parameters share types, swapping two of them still compiles but injects them into
   * the wrong fields.
   */
  public static MembersInjector<WelsafenAppObj> create(
      Provider<SessionTimeoutManager> sessionAlarmManagerProvider,
      Provider<GlobalFileSyncStatusManager> globalFileSyncStatusProvider,
      Provider<SeldaTecStoreService> seldaTecStoreServiceProvider,
      Provider<SeldaTecRepository> seldaTecRepositoryProvider,
      Provider<rx.Scheduler> mainSchedulerProvider, Provider<rx.Scheduler> cachedSchedulerProvider,
      Provider<rx.Scheduler> ioSchedulerProvider, Provider<io.reactivex.Scheduler> rx2MainThreadSchedulerProvider,
      Provider<io.reactivex.Scheduler> rx2CachedSchedulerProvider, Provider<io.reactivex.Scheduler> rx2IoSchedulerProvider,
      Provider<ValueStore<FileRow>> stateForRefreshProvider,
      Provider<ValueStore<Intent>> intentStateForRefreshProvider,
      Provider<RefreshFileStateHandler> executorProvider,
      Provider<Subject<Unit, Unit>> refreshByStateSubjectProvider,
      Provider<Subject<String, String>> refreshByPathSubjectProvider,
      Provider<Subject<RefreshState, RefreshState>> refreshStateSubjectProvider,
      Provider<NotificationActionHandler> actionHandlerProvider,
      Provider<EntitlementRestrictions> restrictionsProvider) {
    return new WelsafenAppMembersInjector(sessionAlarmManagerProvider, globalFileSyncStatusProvider, seldaTecStoreServiceProvider, seldaTecRepositoryProvider, mainSchedulerProvider, cachedSchedulerProvider, ioSchedulerProvider, rx2MainThreadSchedulerProvider, rx2CachedSchedulerProvider, rx2IoSchedulerProvider, stateForRefreshProvider, intentStateForRefreshProvider, executorProvider, refreshByStateSubjectProvider, refreshByPathSubjectProvider, refreshStateSubjectProvider, actionHandlerProvider, restrictionsProvider);
  }

  /**
   * Each call invokes every provider's get once; whether that returns a new object or a shared one
   * depends on the provider's binding scope. Calling it again overwrites every field with fresh
   * provider results.
   */
  @Override
  public void injectMembers(WelsafenAppObj instance) {
    // Fields are written in this fixed order; if a provider throws, fields set before it keep
    // their new values and the rest keep their old ones.
    injectSessionAlarmManager(instance, sessionAlarmManagerProvider.get());
    injectGlobalFileSyncStatus(instance, globalFileSyncStatusProvider.get());
    injectSeldaTecStoreService(instance, seldaTecStoreServiceProvider.get());
    injectSeldaTecRepository(instance, seldaTecRepositoryProvider.get());
    injectMainScheduler(instance, mainSchedulerProvider.get());
    injectCachedScheduler(instance, cachedSchedulerProvider.get());
    injectIoScheduler(instance, ioSchedulerProvider.get());
    injectRx2MainThreadScheduler(instance, rx2MainThreadSchedulerProvider.get());
    injectRx2CachedScheduler(instance, rx2CachedSchedulerProvider.get());
    injectRx2IoScheduler(instance, rx2IoSchedulerProvider.get());
    injectStateForRefresh(instance, stateForRefreshProvider.get());
    injectIntentStateForRefresh(instance, intentStateForRefreshProvider.get());
    injectExecutor(instance, executorProvider.get());
    injectRefreshByStateSubject(instance, refreshByStateSubjectProvider.get());
    injectRefreshByPathSubject(instance, refreshByPathSubjectProvider.get());
    injectRefreshStateSubject(instance, refreshStateSubjectProvider.get());
    injectActionHandler(instance, actionHandlerProvider.get());
    injectRestrictionsProvider(instance, restrictionsProvider.get());
  }

  /**
   * These static setters write fields of WelsafenAppObj directly, so those fields must stay visible
   * from this package. Values, including null, are stored as given.
   */
  public static void injectSessionAlarmManager(WelsafenAppObj instance,
      SessionTimeoutManager sessionAlarmManager) {
    // A null instance throws NullPointerException on this assignment.
    instance.sessionAlarmManager = sessionAlarmManager;
  }

  public static void injectGlobalFileSyncStatus(WelsafenAppObj instance,
      GlobalFileSyncStatusManager globalFileSyncStatus) {
    instance.globalFileSyncStatus = globalFileSyncStatus;
  }

  public static void injectSeldaTecStoreService(WelsafenAppObj instance,
      SeldaTecStoreService seldaTecStoreService) {
    // Store service and repository are set by separate calls, so setting only one leaves the other
    // field unchanged.
    instance.seldaTecStoreService = seldaTecStoreService;
  }

  public static void injectSeldaTecRepository(WelsafenAppObj instance,
      SeldaTecRepository seldaTecRepository) {
    instance.seldaTecRepository = seldaTecRepository;
  }

  public static void injectMainScheduler(WelsafenAppObj instance, rx.Scheduler mainScheduler) {
    instance.mainScheduler = mainScheduler;
  }

  public static void injectCachedScheduler(WelsafenAppObj instance, rx.Scheduler cachedScheduler) {
    instance.cachedScheduler = cachedScheduler;
  }

  public static void injectIoScheduler(WelsafenAppObj instance, rx.Scheduler ioScheduler) {
    instance.ioScheduler = ioScheduler;
  }

  public static void injectRx2MainThreadScheduler(WelsafenAppObj instance,
      io.reactivex.Scheduler rx2MainThreadScheduler) {
    // This field has io.reactivex.Scheduler type, distinct from the rx.Scheduler fields set above,
    // so an RxJava 1 scheduler cannot be passed here.
    instance.rx2MainThreadScheduler = rx2MainThreadScheduler;
  }

  public static void injectRx2CachedScheduler(WelsafenAppObj instance,
      io.reactivex.Scheduler rx2CachedScheduler) {
    instance.rx2CachedScheduler = rx2CachedScheduler;
  }

  public static void injectRx2IoScheduler(WelsafenAppObj instance, io.reactivex.Scheduler rx2IoScheduler) {
    instance.rx2IoScheduler = rx2IoScheduler;
  }

  public static void injectStateForRefresh(WelsafenAppObj instance,
      ValueStore<FileRow> stateForRefresh) {
    // Replaces the whole ValueStore object; any value held in the previous store is not carried
    // over.
    instance.stateForRefresh = stateForRefresh;
  }

  public static void injectIntentStateForRefresh(WelsafenAppObj instance,
      ValueStore<Intent> intentStateForRefresh) {
    instance.intentStateForRefresh = intentStateForRefresh;
  }

  public static void injectExecutor(WelsafenAppObj instance, RefreshFileStateHandler executor) {
    instance.executor = executor;
  }

  public static void injectRefreshByStateSubject(WelsafenAppObj instance,
      Subject<Unit, Unit> refreshByStateSubject) {
    // Replacing a subject does not move existing subscribers; anyone still subscribed to the
    // previous subject receives nothing sent to the new one.
    instance.refreshByStateSubject = refreshByStateSubject;
  }

  public static void injectRefreshByPathSubject(WelsafenAppObj instance,
      Subject<String, String> refreshByPathSubject) {
    instance.refreshByPathSubject = refreshByPathSubject;
  }

  public static void injectRefreshStateSubject(WelsafenAppObj instance,
      Subject<RefreshState, RefreshState> refreshStateSubject) {
    instance.refreshStateSubject = refreshStateSubject;
  }

  public static void injectActionHandler(WelsafenAppObj instance,
      NotificationActionHandler actionHandler) {
    instance.actionHandler = actionHandler;
  }

  public static void injectRestrictionsProvider(WelsafenAppObj instance,
      EntitlementRestrictions restrictionsProvider) {
    // The value is the restrictions object itself, although the app field is named
    // restrictionsProvider.
    instance.restrictionsProvider = restrictionsProvider;
  }
}
