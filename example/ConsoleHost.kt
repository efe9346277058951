// The start: a console host that does the host's part of the uni-app x runtime and no more.
// It starts the API server stand-in in-process (unless API_BASE_URL is set), sets the storage
// file, starts the app, then prints the screen and reads commands.
package example

import io.dcloud.uniapp.host.Host
import server.ApiServer
import server.stateFileSetting
import uni.UNI5C27955.startApp
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.PrintStream

/**
 * Printed at start and for any unknown word; the words it lists are exactly the ones the loop
 * below dispatches.
 */
private const val HELP = "commands: tap N | type N TEXT | back | wait MS | pull | msg N JSON | go URL | quit"

fun main() {
    // Both streams are rebuilt as UTF-8 with autoflush on, so the Chinese page text prints intact
    // whatever the platform's default charset is.
    System.setOut(PrintStream(FileOutputStream(FileDescriptor.out), true, "UTF-8"))
    System.setErr(PrintStream(FileOutputStream(FileDescriptor.err), true, "UTF-8"))
    var server: ApiServer? = null
    // An in-process server is started only when neither setting names an API server; port 0 lets
    // the system pick a free port, and the property is set so the app's API_BASE_URL getter reads
    // this server.
    if (System.getProperty("api.base.url") == null && System.getenv("API_BASE_URL") == null) {
        server = ApiServer(0, stateFileSetting()).start()
        System.setProperty("api.base.url", server.baseUrl)
    }
    val storage = File(System.getProperty("storage.file") ?: System.getenv("STORAGE_FILE") ?: "app-storage.json")
    val channel = System.getProperty("app.channel") ?: System.getenv("APP_CHANNEL") ?: ""
    println(HELP)
    print(Host.start(storage, channel) { startApp() })
    val input = System.`in`.bufferedReader(Charsets.UTF_8)
    while (!Host.exited) {
        print("> ")
        // End of input ends the loop just as quit does.
        val line = input.readLine()?.trim() ?: break
        // Splitting into at most three parts keeps the spaces in typed text: "type 2 hello world"
        // gives ["type", "2", "hello world"].
        val parts = line.split(Regex("\\s+"), limit = 3)
        try {
            print(when (parts[0]) {
                "tap" -> Host.tap(parts[1].toInt())
                "type" -> Host.type(parts[1].toInt(), parts.getOrElse(2) { "" })
                "back" -> Host.back()
                "wait" -> Host.wait(parts[1].toLong())
                "pull" -> Host.pull()
                "msg" -> Host.message(parts[1].toInt(), parts[2])
                "go" -> Host.go(parts[1])
                "quit" -> break
                "" -> Host.screen()
                else -> HELP + "\n"
            })
        } catch (e: Exception) {
            // A missing argument or a bad number throws inside the dispatch, its message is
            // printed and the loop goes on.
            println("! " + (e.message ?: e.toString()))
        }
    }
    if (Host.exited) println("(the app exited)")
    server?.stop()
}
