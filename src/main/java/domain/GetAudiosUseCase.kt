package domain

/** The same use case as [usecase.GetAudiosUseCase], under the name the media picker imports. */
typealias GetAudiosUseCase = usecase.GetAudiosUseCase
