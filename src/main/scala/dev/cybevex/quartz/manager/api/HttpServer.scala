/*
 * Turns a tapir endpoint into a pekko-http Route by running its logic on an sttp stub backend.
 * Each request's URI is replayed as a GET against the stub, and the stub's status, content type
 * and body are copied into the pekko response.
 */
package dev.cybevex.quartz.manager.api

import org.apache.pekko.http.scaladsl.model.{ContentType, ContentTypes, HttpEntity, HttpResponse}
import org.apache.pekko.http.scaladsl.server.Route
import sttp.client3.*
import sttp.client3.testing.SttpBackendStub
import sttp.tapir.InputStreamRange
import sttp.tapir.server.ServerEndpoint
import sttp.tapir.server.stub.TapirStubInterpreter

import scala.concurrent.Future

object HttpServer {

  object defaultHttpServerInterpreter {

    def toRoute(endpoint: ServerEndpoint[Any, Future]): Route = {
      // tapir's pekko-http interpreter isn't served, so its stub interpreter runs the endpoint.
      val backend = TapirStubInterpreter(SttpBackendStub.asynchronousFuture).whenServerEndpointRunLogic(endpoint).backend()
      context =>
        // Only the URI is forwarded, so the request's method, headers and body do not reach the
        // endpoint.
        basicRequest.get(uri"${context.request.uri}").send(backend).flatMap { response =>
          val body = (response.body: Any) match {
            // Any body that is not a range becomes an empty entity.
            case range: InputStreamRange => range.inputStreamFromRangeStart().readAllBytes()
            case _                       => Array.emptyByteArray
          }
          // A missing or unparsable content type falls back to NoContentType.
          val contentType = response.contentType.flatMap(ContentType.parse(_).toOption).getOrElse(ContentTypes.NoContentType)
          context.complete(HttpResponse(response.code.code, entity = HttpEntity(contentType, body)))
        }(context.executionContext)
    }
  }
}
