/*
 * Holds a private key string with an optional public key as a value object. Equality, hash and
 * text form all use both fields, and only the private key is required.
 */
package app.tunnel.config;

import kotlin.jvm.internal.Intrinsics;


public final class KeyPair {
    public final String privateKey;
    public final String publicKey;

    public KeyPair(String privateKey, String publicKey) {
        // A null private key fails here. A null public key is accepted and later compares equal
        // only to another null public key.
        Intrinsics.checkNotNullParameter(privateKey, "privateKey");
        this.privateKey = privateKey;
        this.publicKey = publicKey;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyPair)) {
            return false;
        }
        KeyPair keyPair = (KeyPair) other;
        return Intrinsics.areEqual(this.privateKey, keyPair.privateKey) && Intrinsics.areEqual(this.publicKey, keyPair.publicKey);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The public key is nullable and hashes as 0 when absent.
        int hash = this.privateKey.hashCode() * 31;
        return (this.publicKey == null ? 0 : this.publicKey.hashCode()) + hash;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "KeyPair(privateKey=" + this.privateKey + ", publicKey=" + this.publicKey + ")";
    }
}
