package events

/** Screen events posted on the EventBus: MainActivity and the noise-reducer screen handle them. */
sealed class AppEvent {
    object Idle : AppEvent()
    class PlayVideo(val path: String) : AppEvent()
    object OpenSelection : AppEvent()
    object ClearFragment : AppEvent()
    object ShowFragment : AppEvent()
    object ReopenImport : AppEvent()
    class PathSelected(val path: String) : AppEvent()
    object RecordFinished : AppEvent()
}
