package events

/** Posted by the noise-reducer screen to cancel the running noise-reduction job. */
class CancelRequestEvent
