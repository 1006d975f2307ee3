/*
 * Loads the signed-in user's profile from a Strapi backend, and signs a user in or registers them,
 * each as a Flow of ApiResource states. Both flows emit a loading state first and run on the IO
 * dispatcher. registerOrLogin stores the returned token and user id in the injected StrapiManager,
 * which getMe then reads its auth headers from.
 */
package account

import app.api.ApiFailureError
import app.api.ApiFailureException
import app.api.ApiResponse
import app.api.bodyOrNull
import app.api.unwrap
import app.core.BaseRepository
import app.resource.ApiResource
import com.rentadex.kidsmap.mvvm.model.data.account.StrapiLoginReqBody
import com.rentadex.kidsmap.mvvm.model.data.account.StrapiLoginResBody
import com.rentadex.kidsmap.mvvm.model.data.account.StrapiRegisterReqBody
import com.rentadex.kidsmap.mvvm.model.data.account.StrapiUserSimpleData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import org.koin.core.component.inject
import strapi.StrapiManager

class StrapiAccountRemoteDataSource : BaseRepository() {

  private val strapiManager : StrapiManager by inject()

  fun getMe() : Flow<ApiResource<StrapiUserSimpleData>> {
    return flow<ApiResource<StrapiUserSimpleData>> {

      val query = mutableMapOf<String,String>()
      // Populates both note lists, keeping only entries whose is_deleted equals false; the dollar
      // sign is escaped so Kotlin does not read it as a string template.
      query["populate[preschool_notes][filters][is_deleted][\$eq]"] = "false"
      query["populate[childcare_notes][filters][is_deleted][\$eq]"] = "false"

      val response = apiManager.strapiApi.getMe(
        url = constants.mePath,
        authorization = strapiManager.getAuthHeaders(),
        queryMap = query
      )

      // Each response variant maps to its own emission: result, message or error.
      when (response) {
        is ApiResponse.Success -> {
          emitResult(response)
        }
        is ApiFailureException -> {
          emitMessage(response)
        }
        is ApiFailureError -> {
          emitError(response)
        }
      }

    }.onStart {
      emitLoading()
    }.flowOn(Dispatchers.IO)
  }

  fun registerOrLogin(
    body: StrapiRegisterReqBody
  ) : Flow<ApiResource<StrapiLoginResBody>> {
    return flow<ApiResource<StrapiLoginResBody>> {

      val loginRes = apiManager.strapiApi.login(
        url = constants.loginPath,
        body = StrapiLoginReqBody(
          identifier = body.userName,
          password = body.password
        )
      )

      // nếu user có tồn tại
      var success : StrapiLoginResBody? = loginRes.bodyOrNull()

      // Any login response without a usable body leads to registration, not only a missing user.
      if (success == null) {
        // nếu user chưa tồn tại, register
        success = apiManager.strapiApi.register(
            url = constants.registerPath,
            body = body
          ).unwrap()
      }

      // Credentials are saved before emitting, so collectors see them stored.
      strapiManager.saveToken(
        jwtToken = success.jwtToken
      )
      strapiManager.saveUserId(
        userId = success.user.id
      )
      emitData(
        value = success
      )

    }.onStart {
      emitLoading()
    }.catch {
      emitException(it)
    }.flowOn(Dispatchers.IO)
  }

}
