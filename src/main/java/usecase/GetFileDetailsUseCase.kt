package usecase

import source.MediaSource

/** Looks up one file's details in [repository]. */
class GetFileDetailsUseCase(val repository: MediaSource)
