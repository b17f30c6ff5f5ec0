/*
 * Checks that server responses carrying a version decision or a remote config were signed with the
 * RSA key built into the app. Each public check first rejects a wrong key ID, a blank signature or
 * a stale issue time. It then rebuilds a canonical text from the response fields and verifies its
 * SHA256withRSA signature. Every failure is raised as an exception rather than returned, so a
 * normal return means the response passed.
 */
package io.nekohasekai.sfa.remote

import io.nekohasekai.sfa.BuildConfig
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64

object LinuxLabHttpSignatureVerifier {
    // From the build's configuration; null when it holds no key, and then every check fails.
    private val httpSignaturePublicKey: PublicKey? by lazy {
        BuildConfig.HTTP_SIGNATURE_PUBLIC_KEY.takeIf { it.isNotBlank() }?.let {
            KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(it)))
        }
    }

    /**
     * Returns nothing on success and throws IllegalStateException on a bad signature or a missing
     * key. The Base64 decoder throws IllegalArgumentException on a malformed signature string.
     */
    private fun verifyPayload(payload: String, signatureBase64: String) {
        val signature = Base64.getDecoder().decode(signatureBase64)
        val verifier = Signature.getInstance("SHA256withRSA")
        verifier.initVerify(httpSignaturePublicKey ?: error("Missing HTTP signature public key."))
        // Verification only passes if these bytes match the ones that were signed, so the UTF-8
        // encoding and the layout built by the callers must both agree with the signer.
        verifier.update(payload.toByteArray(Charsets.UTF_8))
        if (!verifier.verify(signature)) {
            error("Signature verification failed.")
        }
    }

    /**
     * Base64 of the UTF-8 value stops a newline or an equals sign inside a value from changing the
     * line layout; for example, version "1.0" becomes "version=MS4w".
     */
    private fun signatureStringField(name: String, value: String): String {
        return "$name=${Base64.getEncoder().encodeToString(value.toByteArray(Charsets.UTF_8))}"
    }

    private fun signatureBoolField(name: String, value: Boolean): String {
        return "$name=$value"
    }

    private fun signatureIntField(name: String, value: Long): String {
        return "$name=$value"
    }

    /**
     * issuedAt is in seconds and is multiplied to milliseconds, so 1000 becomes 1,000,000. It
     * counts as expired if it is zero or negative, more than five minutes ahead of the device
     * clock, or older than seven days.
     */
    private fun isExpired(issuedAt: Long): Boolean {
        if (issuedAt <= 0L) {
            return true
        }
        val issuedAtMs = issuedAt * 1000
        val now = System.currentTimeMillis()
        if (issuedAtMs > now + 5 * 60 * 1000L) {
            return true
        }
        return now - issuedAtMs > 7 * 24 * 60 * 60 * 1000L
    }

    internal fun verifyVersionResponse(response: VersionTerminateResponse) {
        if (response.keyID != "http-signing-rsa-v1") {
            error("Unexpected signature key id.")
        }
        if (response.signature.isBlank()) {
            error("Missing version signature.")
        }
        if (isExpired(response.issuedAt)) {
            error("Expired signed version response.")
        }
        // Fields are joined with newlines in this fixed order, giving lines such as
        // "is_latest=true". Reordering, renaming or adding a field changes the bytes and makes
        // every valid signature fail.
        val payload = listOf(
            signatureStringField("version", response.version),
            signatureStringField("url", response.url),
            signatureStringField("file_sha256", response.fileSHA256),
            signatureBoolField("is_latest", response.isLatest),
            signatureBoolField("terminate", response.terminate),
            signatureIntField("issued_at", response.issuedAt),
        ).joinToString("\n")
        verifyPayload(payload, response.signature)
    }

    internal fun verifyRemoteConfig(response: RemoteConfigResponse) {
        if (response.keyID != "http-signing-rsa-v1") {
            error("Unexpected signature key id.")
        }
        if (response.signature.isBlank()) {
            error("Missing config signature.")
        }
        if (isExpired(response.issuedAt)) {
            error("Expired signed config.")
        }

        val payload = listOf(
            signatureStringField("ssh_ip", response.sshNode.ip),
            signatureIntField("ssh_port", response.sshNode.port.toLong()),
            signatureStringField("ssh_username", response.sshNode.username),
            signatureStringField("ssh_desc", response.sshNode.desc),
            signatureStringField("ssh_private_key", response.sshNode.privateKey),
            signatureStringField("profile_md5", response.profileMD5),
            signatureBoolField("profile_unchanged", response.profileUnchanged),
            signatureStringField("acl_md5", response.aclMD5),
            signatureIntField("expires_at", response.expiresAt),
            signatureBoolField("terminate", response.terminate),
            signatureStringField("broadcast_text", response.broadcast.text),
            signatureStringField("broadcast_image_url", response.broadcast.imageUrl),
            signatureIntField("issued_at", response.issuedAt),
        ).joinToString("\n")
        verifyPayload(payload, response.signature)
    }
}
