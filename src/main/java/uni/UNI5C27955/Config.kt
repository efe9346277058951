package uni.UNI5C27955

/** Install channel reported when the app base info gives none. */
const val APP_channel: String = "official"

/** Bundle id that the server keys its article lists on. */
const val APP_bundel: String = "uni.UNI5C27955"

/** The H5 page of the square tab; it posts its clicks to the page as web-view messages. */
const val WEB_VIEW_URL: String = "https://host.example/square/index.html"

/** The API server: the API_BASE_URL setting (-Dapi.base.url or the environment variable). */
val API_BASE_URL: String
    get() = (System.getProperty("api.base.url") ?: System.getenv("API_BASE_URL") ?: "http://localhost:8080").trimEnd('/')
