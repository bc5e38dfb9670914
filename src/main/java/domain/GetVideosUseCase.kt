package domain

/** The same use case as [usecase.GetVideosUseCase], under the name the media picker imports. */
typealias GetVideosUseCase = usecase.GetVideosUseCase
