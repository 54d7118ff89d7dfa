/*
 * Holds one file queued for upload: its display name, source Uri, overwrite flag, name error and
 * thumbnail flag. Java serialization is custom, so writeObject and readObject must keep the same
 * field order. filePath and errorMessage are not written, so they come back null after reading.
 */
package com.welsafen.mobile.upload;

import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class UploadItem implements Serializable
{

    private static final long serialVersionUID = 1L;
    private String name;
    private String filePath;
    private boolean overwrite;
    private Uri uri;
    private UploadNameError error;
    private String errorMessage;
    private boolean hasUniqueThumb;

    /**
     * Trims the name, so name must not be null. setName stores its argument untrimmed.
     */
    public UploadItem(String name, Uri uri) {
        this.name = name.trim();
        this.uri = uri;
    }

    /**
     * Reads fields in the order writeObject writes them. -1 means no error, and any other int
     * indexes UploadNameError.values(), so reordering that enum changes what stored items mean.
     */
    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException
    {
        name = (String) inputStream.readObject();
        String uriString = (String) inputStream.readObject();
        uri = Uri.parse(uriString);

        hasUniqueThumb = inputStream.readBoolean();

        overwrite = inputStream.readBoolean();
        int errorInt = inputStream.readInt();
        if(errorInt != -1) {
            error = UploadNameError.values()[errorInt];
        } else {
            error = null;
        }
    }

    /**
     * uri must be non-null here, since toString is called on it.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws IOException
    {
        out.writeObject(name);
        out.writeObject(uri.toString());
        out.writeBoolean(hasUniqueThumb);
        out.writeBoolean(overwrite);
        if(error != null) {
            out.writeInt(error.ordinal());
        } else {
            out.writeInt(-1);
        }
    }

    public UploadNameError getError()
    {
        return error;
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

    public String getFilePath()
    {
        return filePath;
    }

    public String getName()
    {
        return name;
    }

    public boolean getOverwrite()
    {
        return overwrite;
    }

    public Uri getUri()
    {
        return uri;
    }

    public boolean hasUniqueThumb() {
        return hasUniqueThumb;
    }

    public void setError(UploadNameError nameError)
    {
        error = nameError;
    }

    public void setErrorMessage(String message)
    {
        errorMessage = message;
    }

    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    public void setHasUniqueThumb(boolean hasUniqueThumb) {
        this.hasUniqueThumb = hasUniqueThumb;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setOverwrite(boolean overwriteReally)
    {
        overwrite = overwriteReally;
    }

    public void setUri(Uri uri)
    {
        this.uri = uri;
    }
}
