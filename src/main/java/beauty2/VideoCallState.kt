/*
 * Marks video-call state as Releasable without adding any members of its own.
 */
package beauty2

import app.mvvm.Releasable

interface VideoCallState : Releasable
