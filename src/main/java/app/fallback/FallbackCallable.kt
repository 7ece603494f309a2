package app.fallback

import api.ErrorCode
import app.api.model.LoginResponse
import app.request.UserRegistrationParams
import errors.parseError
import java.util.concurrent.Callable

class RegisterUserCallable(val outer: ApiClientHolder, val body: UserRegistrationParams) :
    Callable<LoginResponse> {

    override fun call(): LoginResponse {

        // Errors and exceptions (Retrofit's HttpException too) are kept; one that login does not answer leaves
        // call() unchanged.
        val registerResult: Any? = try {
            outer.api.register(body).blockingGet()
        } catch (error: Error) {
            error
        }
        catch (error: Exception) {
            error
        }

        return when (registerResult) {
            is LoginResponse -> {
                registerResult
            }

            else -> {
                val error = registerResult as Throwable
                // the first two error codes fall back to the login call
                when ((parseError(error).first as ErrorCode).ordinal) {
                    0, 1 -> {
                        // The same registration params are reused for login, and a failure here
                        // propagates with no further retry.
                        outer.api.login(body).blockingGet() as LoginResponse
                    }

                    else -> throw error
                }
            }
        }
    }
}
