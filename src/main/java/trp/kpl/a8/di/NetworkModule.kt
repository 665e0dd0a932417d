/*
 * Hilt module that wires the network stack as singletons: an OkHttp client with AuthInterceptor, a
 * Retrofit on that client using the shared Gson, the ApiService proxy that Retrofit creates from
 * it, and a JsonConverter over the same Gson. Gson comes from AppModule, so network parsing and
 * stored preferences share one instance.
 */
package trp.kpl.a8.di

import com.google.gson.Gson
import com.vuonxa.worldhistory.data.remote.erros.JsonConverter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import trp.kpl.a8.data.remote.interceptors.AuthInterceptor
import trp.kpl.a8.data.remote.service.ApiService
import trp.kpl.a8.util.Constant

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Every call made through this client passes through AuthInterceptor before it reaches the
     * network.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(AuthInterceptor())
        .build()

    /**
     * Calls that pass a full @Url (the catalog) ignore the base URL.
     */
    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(Constant.BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)

    @Provides
    @Singleton
    fun provideJsonConverter(gson: Gson): JsonConverter = JsonConverter(gson)
}
