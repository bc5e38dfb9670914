package domain

/** The same use case as [usecase.GetFileDetailsUseCase], under the name the media picker imports. */
typealias GetFileDetailsUseCase = usecase.GetFileDetailsUseCase
