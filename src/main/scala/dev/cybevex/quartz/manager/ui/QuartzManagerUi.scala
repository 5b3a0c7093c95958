package dev.cybevex.quartz.manager.ui

import dev.cybevex.quartz.manager.api.HttpServer
import org.apache.pekko.http.scaladsl.server.Route
import com.typesafe.scalalogging.LazyLogging
import sttp.tapir.*
import sttp.tapir.files.*
import sttp.tapir.server.ServerEndpoint

import scala.concurrent.Future

object QuartzManagerUi extends LazyLogging {

  def uiRoutes: Route = {
    // The path segment under which the UI is served
    val path: EndpointInput.FixedPath[Unit] = stringToPath("ui")

    // Creating the endpoint to serve the UI's resources (js, html, css files) from the webjar:
    val resourcesEndpoint: ServerEndpoint[Any, Future] =
      // Looks resources up through this class's loader, so the webjar must be on the same
      // classpath, under this exact prefix.
      staticResourcesGetServerEndpoint[Future](path)(this.getClass.getClassLoader, "META-INF/resources/webjars/quartz-manager-ui/")
    // Converted through HttpServer's shared interpreter rather than a new one.
    HttpServer.defaultHttpServerInterpreter.toRoute(resourcesEndpoint)
  }
}
