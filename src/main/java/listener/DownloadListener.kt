package listener

import base.project.data.dto.VideoItemF1

/** What the choose-type sheet reports to the screen that opened it. */
interface DownloadListener {
    fun onSelectMediaType(isMusic: Boolean, ttVideo: VideoItemF1)

    fun wrongProcess()

    fun download(isMusic: Boolean = false, videoItem: VideoItemF1) = onSelectMediaType(isMusic, videoItem)
}
