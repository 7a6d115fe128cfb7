package base.project

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import tiktok.TikTokServer
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.nio.file.Files
import java.time.Duration

/** Runs the main looper and its clock, with background work going on, until the condition holds (10 s at most). */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not reached" }
        Thread.sleep(20)
    }
}

/**
 * Starts the TikTok replacement over a new folder of videos (id to author, text, music) and routes
 * the app's fixed https TikTok addresses to it inside this JVM.
 */
fun startTikTok(vararg videos: Pair<String, String>): TikTokServer {
    val folder = Files.createTempDirectory("videos").toFile()
    for ((id, properties) in videos) {
        File(folder, "$id.properties").writeText(properties)
        File(folder, "$id.mp4").writeBytes(ByteArray(2048 + id.length))
        File(folder, "$id.mp3").writeBytes(ByteArray(512))
        File(folder, "$id.jpg").writeBytes(ByteArray(64))
    }
    val server = TikTokServer(folder, 0)
    System.setProperty("tiktok.port", server.port().toString())
    if (System.getProperty("tiktok.routed") == null) {
        System.setProperty("tiktok.routed", "true")
        URL.setURLStreamHandlerFactory { protocol -> if (protocol == "https") TikTokRoute() else null }
    }
    return server
}

/** Answers every TikTok request in its place with [answer]'s body; with none, the connection closes unanswered. */
fun serve(answer: () -> String?): HttpServer {
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    server.createContext("/") { exchange ->
        answer()?.toByteArray()?.let {
            exchange.sendResponseHeaders(200, it.size.toLong())
            exchange.responseBody.write(it)
        }
        exchange.close()
    }
    server.start()
    System.setProperty("tiktok.port", server.address.port.toString())
    return server
}

class TikTokRoute : URLStreamHandler() {
    override fun openConnection(url: URL): URLConnection {
        if (!url.host.endsWith("tiktok.com") && !url.host.endsWith("tiktokv.com")) throw IOException("no network for ${url.host}")
        return URL("http://127.0.0.1:${System.getProperty("tiktok.port")}${url.file}").openConnection()
    }
}
