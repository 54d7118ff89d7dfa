package app.db;

import android.database.SQLException;

import java.io.IOException;

/**
 * An {@link IOException} caused by a {@link SQLException}.
 */
public final class DatabaseIoException extends IOException {

  public DatabaseIoException(SQLException cause) {
    super(cause);
  }

  /**
   * IOException takes the message first and the cause second, the reverse of this constructor's
   * order.
   */
  public DatabaseIoException(SQLException cause, String message) {
    super(message, cause);
  }

}
