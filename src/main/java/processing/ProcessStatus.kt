package processing

typealias ProcessStatus = ProcessState
