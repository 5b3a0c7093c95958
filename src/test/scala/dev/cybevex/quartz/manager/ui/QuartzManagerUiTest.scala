/*
 * Checks, without binding a port, that the UI route answers /ui/index.html with status 200 and a
 * non-empty body, while serveUi binds the same route on localhost port 8080.
 */
package dev.cybevex.quartz.manager.ui

import org.apache.pekko.actor.ActorSystem
import org.apache.pekko.http.scaladsl.Http
import org.apache.pekko.http.scaladsl.model.HttpRequest
import org.apache.pekko.http.scaladsl.server.Route

import scala.concurrent.Await
import scala.concurrent.duration.*

class QuartzManagerUiTest {

  def testServesIndexHtml(): Unit = {
    given ActorSystem = ActorSystem()
    // Route.toFunction runs the route directly, and the wait is capped at ten seconds.
    val response = Await.result(Route.toFunction(QuartzManagerUi.uiRoutes).apply(HttpRequest(uri = "/ui/index.html")), 10.seconds)
    assert(response.status.intValue == 200 && response.entity.contentLengthOption.exists(_ > 0), response)
  }
}

// The example: serves http://localhost:8080/ui/index.html
@main def serveUi(): Unit = {
  given ActorSystem = ActorSystem()
  Http().newServerAt("localhost", 8080).bind(QuartzManagerUi.uiRoutes)
}
