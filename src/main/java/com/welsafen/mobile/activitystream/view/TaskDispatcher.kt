/*
 * Adapts one object to many callback interfaces by routing each interface method to a static
 * handler. The constructor captures a receiver, a selector and two extra values. Each override
 * casts those values, plus whatever arguments its interface supplies, to the handler's parameter
 * types and forwards them. Overrides that branch on the selector match exact values and send every
 * other value to a default branch, while overrides without a branch ignore it. The captured values
 * never change after construction, so a given interface method on one instance always reaches the
 * same handler.
 */
package com.welsafen.mobile.activitystream.view

import android.app.Dialog
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import com.welsafen.legacy.LegacyBridge
import com.welsafen.mobile.RequestContext
import com.welsafen.mobile.api.model.AuthCode
import com.welsafen.mobile.api.model.FileResponse
import com.welsafen.mobile.api.model.GetFileCommand
import com.welsafen.mobile.api.model.UploadChunk
import com.welsafen.mobile.api.model.notifications.UserNotification
import com.welsafen.mobile.api.services.ContentService
import com.welsafen.mobile.api.services.FileUploadService2
import com.welsafen.mobile.api.services.NotificationService
import com.welsafen.mobile.api.services.PreviewService
import com.welsafen.mobile.api.services.WorkgroupService
import com.welsafen.mobile.directory.FragmentDirectory
import com.welsafen.mobile.login.repo.LoginRepository
import com.welsafen.mobile.login.viewmodel.LoginProcessViewModel
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.persistance.LocalStore
import com.welsafen.mobile.search.SearchPresenterFragment
import com.welsafen.mobile.search.SearchViewModel
import com.welsafen.mobile.sync.SyncItem
import com.welsafen.user.UserInfo
import com.google.android.gms.tasks.Task
import com.mapbox.bindgen.Expected
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.QueryFeaturesCallback
import com.mapbox.maps.ViewAnnotationManagerImpl
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.plugin.annotation.AnnotationManagerImpl
import com.pspdfkit.internal.annotations.note.ui.NoteReplyStatusDialogView
import com.pspdfkit.internal.cf_2
import com.pspdfkit.internal.ch_2
import com.pspdfkit.internal.en_2
import com.pspdfkit.internal.hm_2
import com.pspdfkit.internal.`hm_2$d`
import com.pspdfkit.internal.jl_2
import com.pspdfkit.internal.nf_2
import com.pspdfkit.internal.pk_2
import com.pspdfkit.internal.sk_2
import com.pspdfkit.internal.views.document.DocumentView
import com.pspdfkit.internal.z1_2
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.PdfOutlineView
import com.pspdfkit.ui.inspector.views.PrecisionPickerInspectorView
import com.pspdfkit.ui.inspector.views.ScalePickerInspectorView
import io.reactivex.rxjava3.core.p_2
import java.io.File
import java.io.OutputStream
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.y0_2
import org.junit.jupiter.engine.descriptor.v0_2
import org.junit.platform.engine.support.hierarchical.d0_2
import org.openjdk.tools.javac.comp.l0_2
import ru.c0_2
import rx.functions.Func1

/**
 * Shared callback object: [kind] selects which captured handler is invoked,
 * with [receiver], [first] and [second] as the captured values.
 */
class TaskDispatcher(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : FragmentResultListener, Func1, LegacyBridge.Callback, rx.functions.Action1, yc.b_2.a_2,
    com.google.android.datatransport.runtime.scheduling.persistence.m_2.b_2,
    com.google.android.gms.tasks.Continuation<Any?, Any?>,
    AsyncLayoutInflater.OnInflateFinishedListener, QueryFeaturesCallback, p_2, io.reactivex.rxjava3.core.g_2, z1_2.a_2,
    NoteReplyStatusDialogView.b_2, en_2.c_2, ch_2.a_2, ScalePickerInspectorView.e_2,
    org.junit.jupiter.engine.execution.n_2, d0_2.a_2, org.junit.jupiter.engine.execution.j_2.b_2, l0_2.j_2 {

	/**
	 * Only kind 20 reaches the first handler; any other kind, including 0 or a negative number,
	 * goes to the z1_2 branch.
	 */
	override fun a() {
		when (kind) {
			20 -> `hm_2$d`.b(receiver as hm_2?, first as List<*>?, second as `hm_2$d`?)
			else -> z1_2.c(receiver as z1_2?, first as List<*>?, second as z1_2.a_2?)
		}
	}

	/**
	 * The receiver is cast once before branching because both branches take it first. Kind 11
	 * expects a Cursor as input and every other kind expects a SQLiteDatabase, so an input of the
	 * other type throws ClassCastException at the cast.
	 */
	override fun apply_2(input: Any?): Any? {
		val store = receiver as com.google.android.datatransport.runtime.scheduling.persistence.m_2?
		return when (kind) {
			11 -> com.google.android.datatransport.runtime.scheduling.persistence.m_2.p(store, first as List<*>?, second as sc.m_2?, input as Cursor?)
			else -> com.google.android.datatransport.runtime.scheduling.persistence.m_2.e(store, first as sc.m_2?, second as sc.h_2?, input as SQLiteDatabase?)
		}
	}

	/**
	 * The two branches give first and second different types: kind 1 casts first to l0_2.j_2,
	 * while the default casts second to it. The constructor must therefore order them to suit the
	 * branch its kind selects.
	 */
	override fun build(tree: org.openjdk.tools.javac.tree.f_2.x_2?): org.openjdk.tools.javac.tree.f_2.x_2? {
		val target = receiver as l0_2?
		return when (kind) {
			1 -> l0_2.g(target, first as l0_2.j_2?, second as org.openjdk.tools.javac.tree.f_2.z_2?, tree)
			else -> l0_2.a(target, first as org.openjdk.tools.javac.tree.f_2.e_2?, second as l0_2.j_2?, tree)
		}
	}

	/**
	 * Kinds 1 through 5 each select a service handler, and every other kind falls to
	 * LoginRepository.onRequestFailed, which takes value as a Throwable. For example,
	 * TaskDispatcher(previewService, 3, command, syncItem).call_2(response) calls
	 * PreviewService.onFileFetched(previewService, command, syncItem, response) and returns its
	 * result.
	 */
	override fun call_2(value: Any?): Any? {
		return when (kind) {
			1 -> ContentService.mapResponse(receiver as ContentService?, first as RequestContext?, second as List<*>?, value as m6.a_2?)
			2 -> NotificationService.mapNotification(receiver as NotificationService?, first as UserNotification.Category?, second as UserInfo?, value as UserNotification?)
			3 -> PreviewService.onFileFetched(receiver as PreviewService?, first as GetFileCommand?, second as SyncItem?, value as FileResponse?)
			4 -> WorkgroupService.saveResults(receiver as WorkgroupService?, first as LocalStore?, second as UserInfo?, value as ArrayList<*>?)
			// Here value must be an Int or null; a boxed number of another type, such as a Long,
			// throws ClassCastException.
			5 -> FileUploadService2.onChunkUploaded(receiver as FileUploadService2?, first as UploadChunk?, second as String?, value as Int?)
			else -> LoginRepository.onRequestFailed(receiver as LoginRepository?, first as URL?, second as AuthCode?, value as Throwable?)
		}
	}

	/**
	 * Ignores kind, so any instance used through this interface forwards to xc.a_2.b with its
	 * captured values.
	 */
	override fun execute_2(): Any? {
		return xc.a_2.b(receiver as xc.a_2?, first as sc.m_2?, second as sc.h_2?)
	}

	/**
	 * The three interface arguments follow the captured ones, with registrar passed ahead of
	 * registry.
	 */
	override fun getTestInstances(registry: org.junit.jupiter.engine.extension.c_2?, registrar: org.junit.jupiter.engine.extension.b_2?, collector: d0_2?): c0_2? {
		return org.junit.jupiter.engine.descriptor.n_2.q(receiver as org.junit.jupiter.engine.descriptor.n_2?,
			first as org.junit.jupiter.engine.descriptor.o_2?, second as org.junit.jupiter.engine.execution.k_2?, registrar, registry, collector)
	}

	/**
	 * The nullable casts let a null panel, drawer or manager through to the handler. The request
	 * key and result bundle are passed along unchanged.
	 */
	override fun onFragmentResult(requestKey: String, result: Bundle) {
		ActivityStreamPanel.onCloseResult(receiver as ActivityStreamPanel?, first as DrawerLayout?, second as FragmentManager?, requestKey, result)
	}

	/**
	 * Unlike the other overrides, this one casts the receiver to a one-argument function and
	 * places it ahead of the manager and options held in first and second.
	 */
	override fun onInflateFinished(view: View, resid: Int, parent: ViewGroup?) {
		ViewAnnotationManagerImpl.b(receiver as Function1<*, *>?, first as ViewAnnotationManagerImpl?, second as ViewAnnotationOptions?, view, resid, parent)
	}

	override fun onScalePicked(scale: ll.f_2?) {
		when (kind) {
			25 -> com.pspdfkit.ui.inspector.annotation.f_2.a(receiver as com.pspdfkit.ui.inspector.annotation.f_2?, first as ll.d_2?, second as PrecisionPickerInspectorView?, scale)
			else -> com.pspdfkit.ui.inspector.views.h_2.b(receiver as com.pspdfkit.ui.inspector.views.h_2?, first as ll.d_2?, second as PrecisionPickerInspectorView?, scale)
		}
	}

	/**
	 * Ignores kind. The queried features arrive as an Expected holding either an error string or a
	 * feature list, and they are passed on without being unwrapped.
	 */
	override fun run(features: Expected<String, List<QueriedFeature>>) {
		AnnotationManagerImpl.a(receiver as AnnotationManagerImpl?, first as CountDownLatch?, second as y0_2?, features)
	}

	override fun subscribe(emitter: io.reactivex.rxjava3.core.e_2?) {
		cf_2.a(receiver as cf_2?, first as String?, second as nf_2?, emitter)
	}

	/**
	 * first and second are cast only to Task<*>, so their result types are not checked before
	 * forwarding.
	 */
	override fun then(task: Task<Any?>): Any? {
		return yg.c_2.g(receiver as yg.c_2?, first as Task<*>?, second as Task<*>?, task)
	}

	override fun a(item: sk_2?) {
		jl_2.b(receiver as jl_2?, first as pk_2?, second as Dialog?, item)
	}

	override fun apply(invocation: ru.p_2?, invocationContext: ru.p_2.a_2?): Any? {
		return org.junit.jupiter.engine.execution.h_2.b(receiver as org.junit.jupiter.engine.execution.h_2.a_2?, first as ru.u_2?, second as ru.m_2?, invocation, invocationContext)
	}

	/**
	 * The continuation is forwarded last, after the directory, the file row and the string, and
	 * the handler's return value is returned as is.
	 */
	override fun call(continuation: Continuation<*>?): Any? {
		return FragmentDirectory.processFile(receiver as FragmentDirectory?, first as FileRow?, second as String?, continuation)
	}

	/**
	 * The receiver's type depends on kind: kind 28 casts it to execution.k_2, and every other kind
	 * casts it to v0_2.
	 */
	override fun execute() {
		when (kind) {
			28 -> org.junit.jupiter.engine.descriptor.n_2.w(receiver as org.junit.jupiter.engine.execution.k_2?, first as d0_2?, second as org.junit.jupiter.engine.descriptor.o_2?)
			else -> v0_2.k(receiver as v0_2?, first as ru.m_2?, second as org.junit.jupiter.engine.execution.k_2?)
		}
	}

	/**
	 * Kinds 16 and 17 both pass a processor and a document to j_2 and differ only in second, which
	 * is an OutputStream for 16 and a File for 17. Every other kind goes to the search handler
	 * with second as a String.
	 */
	override fun subscribe(emitter: io.reactivex.rxjava3.core.o_2?) {
		when (kind) {
			16 -> com.pspdfkit.document.processor.j_2.a(receiver as com.pspdfkit.document.processor.v_2?, first as com.pspdfkit.document.c_2?, second as OutputStream?, emitter)
			17 -> com.pspdfkit.document.processor.j_2.b(receiver as com.pspdfkit.document.processor.v_2?, first as com.pspdfkit.document.c_2?, second as File?, emitter)
			else -> com.pspdfkit.document.search.e_2.b(receiver as com.pspdfkit.document.search.e_2?, first as com.pspdfkit.document.search.b_2?, second as String?, emitter)
		}
	}

	/**
	 * The DocumentView supplied by the interface is placed between the receiver and the captured
	 * values, whereas most overrides here append interface arguments last.
	 */
	override fun a(view: DocumentView?) {
		PdfFragment.R0(receiver as PdfFragment?, view, first as gn.e_2?, second as gn.f_2?)
	}

	/**
	 * value is the only argument from the interface, and it is cast to PdfOutlineView.g_2 before
	 * forwarding.
	 */
	override fun apply(value: Any?) {
		PdfOutlineView.e(receiver as PdfOutlineView?, first as com.pspdfkit.document.m_2?, second as com.pspdfkit.configuration.c_2?, value as PdfOutlineView.g_2?)
	}

	/**
	 * Kind 8 treats value as an ArrayList and passes the two captured strings. Every other kind
	 * treats value as a SearchViewModel with first as an AtomicInteger, so list input under any
	 * kind other than 8 throws ClassCastException.
	 */
	override fun call(value: Any?) {
		when (kind) {
			8 -> LoginProcessViewModel.onLoginResult(receiver as LoginProcessViewModel?, first as String?, second as String?, value as ArrayList<*>?)
			else -> SearchPresenterFragment.onSearchResult(receiver as SearchPresenterFragment?, first as AtomicInteger?, second as String?, value as SearchViewModel?)
		}
	}

}
