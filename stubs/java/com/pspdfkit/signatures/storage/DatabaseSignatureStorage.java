// Stand-in for PSPDFKit for Android (com.pspdfkit:pspdfkit), not served by any registry here.
package com.pspdfkit.signatures.storage;

import android.content.Context;
import com.pspdfkit.signatures.Signature;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The library's signature database, one per name. This stand-in keeps the signatures in memory for the process's life.
public final class DatabaseSignatureStorage {
    private static final Map<String, List<Signature>> databases = new HashMap<>();
    private final List<Signature> signatures;

    private DatabaseSignatureStorage(List<Signature> signatures) {
        this.signatures = signatures;
    }

    /**
     * In this stub the context is unused. The library opens its signature database on disk through
     * it, so there the signatures outlive the process.
     */
    public static DatabaseSignatureStorage withName(Context context, String databaseName) {
        synchronized (databases) {
            List<Signature> list = databases.get(databaseName);
            if (list == null) {
                list = new ArrayList<>();
                databases.put(databaseName, list);
            }
            return new DatabaseSignatureStorage(list);
        }
    }

    public void addSignature(Signature signature) {
        synchronized (databases) {
            signatures.add(signature);
        }
    }

    public List<Signature> getSignatures() {
        synchronized (databases) {
            return new ArrayList<>(signatures);
        }
    }

    public void removeSignature(Signature signature) {
        synchronized (databases) {
            for (int i = 0; i < signatures.size(); i++) {
                if (signatures.get(i).getId() == signature.getId()) {
                    signatures.remove(i);
                    return;
                }
            }
        }
    }
}
