package app.logging;

import java.util.List;

import cloud.galtavel.FileRow2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Logs the end of a selection: closed by an action, or by the back button. The selected items
 * are the listing's file rows, so they are handed on as FileRow2.
 */
public abstract class CloseLogger {

	public abstract void logClose(String action, List<ItemDetails> items);

	public abstract void logCloseWithBack(List<ItemDetails> items);

	public static CloseLogger create(Function2<String, List<FileRow2>, Unit> onClose,
									 Function1<List<FileRow2>, Unit> onCloseWithBack) {
		return new CloseLogger() {
			@Override
			@SuppressWarnings("unchecked")
			public void logClose(String action, List<ItemDetails> items) {
				onClose.invoke(action, (List<FileRow2>) (List<?>) items);
			}

			@Override
			@SuppressWarnings("unchecked")
			public void logCloseWithBack(List<ItemDetails> items) {
				onCloseWithBack.invoke((List<FileRow2>) (List<?>) items);
			}
		};
	}
}
