package com.Zaltalin.TgApp.V2.Reservations.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Reservas.ConfiguracionReservas;
import com.Zaltalin.TgApp.Reservas.Model_Bloque_Reservas_Diarias;
import com.Zaltalin.TgApp.Reservas.Model_GridView_Puestos;
import com.Zaltalin.TgApp.Reservas.SendCalendarData;
import com.Zaltalin.TgApp.V2.Common.Volley.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.VolleyRequest;
import com.Zaltalin.TgApp.V2.Reservations.Data.DateActivity;
import com.Zaltalin.TgApp.V2.Reservations.Repository.CancelReservationsCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.GetPlacesCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.ICancelReservationsCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.IGetPlacesCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.IReserveActivityCallback;
import com.Zaltalin.TgApp.V2.Reservations.Repository.ReserveActivityCallback;
import com.Zaltalin.TgApp.libfuncionescomunestg.ClassApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clase que contiene la lógica (accediendo al respositorio) de la actividad con puestos
 */
public class ReservationsWithPostsInteractorImpl implements IReservationsWithPostsInteractor {

	private IReservationsWithPostsInteractor.onFinishedListener listener;

	/**
	 * Read once from the login preferences; an empty string or -1 means nothing was stored.
	 */
	private  final  String token;
	private  final  int    idCenter;
	private  final  String idMember;

	private DateActivity dateActivity;

	private Model_Bloque_Reservas_Diarias  dataAADD;
	private ArrayList						itemAADD;

	private String  day = "";
	private String  month = "";
	private String  year = "";

	private int numberSelected = 0;

	private ArrayList<Model_GridView_Puestos>	listPosts;

	private String  urlGetPlaces = "";
	private String  TASK_GET_PLACES = "TASK_GET_PLACES";

	private String  urlBookActivity = "";
	private String  TASK_BOOK_ACITIVITY = "TASK_BOOK_ACITIVITY";

	private String  urlCancelBook = "";
	/**
	 * The tag string differs from the field name; cancelTaskCancelBook depends on this exact
	 * value.
	 */
	private String  TASK_CANCEL_BOOK = "TASL_CANCEL_BOOK";

	public ReservationsWithPostsInteractorImpl( IReservationsWithPostsInteractor.onFinishedListener listener ) {

		this.listener = listener;

		SharedPreferences settings = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

		token    = settings.getString("accessToken", "");
		idCenter = settings.getInt("idCentro", -1);
		idMember = settings.getString("idSocio", "");

		// One list is reused across replies; processPlaces clears it, so views holding it see it
		// change.
		listPosts = new ArrayList();
	}

	/**
	 * Metodo para establecer el valor numero de plaza seleccionada
	 * @param numberSelected   Plaza que ha sido seleccionada por el usuario
	 */
	public void setNumberSelected( int numberSelected ) {

		// Stores the zero-based grid index as a one-based post number: index 0 becomes 1.
		this.numberSelected = numberSelected + 1;

	}

	/**
	 * Metodo para obtener el valor numero de plaza seleccionada
	 * @return Numero de plaza seleccionada
	 */
	public int getNumberSelected() {

		return this.numberSelected;

	}

	/**
	 * Metodo para establecer los datos de la actividad
	 * @param itemAADD   Lista con la informacion del Nombre de la actividad, ano, mes, dia, hora inicio, hora fin
	 */
	public void setDataAADD(ArrayList itemAADD) {
		this.itemAADD = itemAADD;

		processAADD( this.itemAADD );

	}

	/**
	 * Metodo para obtener los datos de la actividad seleccionada en el calendario
	 * @return Datos de la actividad de tipo "Model_Bloque_Reservas_Diarias"
	 */
	public Model_Bloque_Reservas_Diarias getItemAADD() {

		// Never returns null; an empty model stands in until data arrives.
		return ( dataAADD != null ? dataAADD : new Model_Bloque_Reservas_Diarias() );

	}

	/**
	 * Metodo para setear los datos de la fecha de la actividad
	 * @param   day  Dia de la actividad
	 * @param   month  Mes de la actividad
	 * @param   year  A&ntilde;o de la actividad
	 */
	public void setDateActivity( String day, String month, String year ) {

		this.day   = day;
		this.month = month;
		this.year  = year;

		dateActivity = new DateActivity( this.day, this.month, this.year );

	}

	/**
	 * Metodo para obtener los datos de la fecha de la actividad
	 * @return dateActivity  Datos de la fecha de la actividad
	 */
	public DateActivity getDateActivity() {

		// Returns an empty DateActivity if setDateActivity was never called.
		return ( dateActivity != null ? dateActivity : new DateActivity() );

	}

	/**
	 * Metodo para obtener los datos de la actividad seleccionada en el calendario
	 * @param itemAADD   Lista con la informacion del Nombre de la actividad, ano, mes, dia, hora inicio, hora fin
	 */
	private void processAADD( ArrayList itemAADD ) {

		// Null and empty lists are ignored, and the listener is then not called.
		if ( itemAADD != null && itemAADD.size() >= 1 ) {

			dataAADD = (Model_Bloque_Reservas_Diarias) itemAADD.get(0);

			listener.onSuccessProcessItemAADD( dataAADD );

		}

	}

	/**
	 * Metodo para obtener los puestos disponibles de la actividad
	 * @param callback        Observable para obtener el resultado de la peticion
	 * @param idActivity      Id de la actividad
	 * @param shedule         Hora de la actividad
	 * @param dateActivity    Fecha de la actividad para ser reservada
	 */
	public void getPlaces (  IGetPlacesCallback callback, String shedule, DateActivity dateActivity, String idActivity ) {

		urlGetPlaces 	 = ClassApplication.getContext().getResources().getString(R.string.url_base_reservas) + ClassApplication.getContext().getResources().getString(R.string.url_puestosHorarioApp);

		// Drops any previous places request still queued, so a late reply cannot overwrite a newer
		// one.
		cancelTaskGetPlaces();

		try {

			JSONObject params = prepareParamsGetPlaces( shedule, dateActivity, idActivity );

			IHeaders headers = new DefaultHeaders( token, idCenter );

			VolleyRequest vr = new VolleyRequest( new GetPlacesCallback( callback ) );
			vr.postAsync( urlGetPlaces, params, headers, false, TASK_GET_PLACES );

		} catch ( Exception e ) {

			e.printStackTrace();

			// Only errors from setting up the request land here; prepareParamsGetPlaces catches
			// its own.
			callback.onGetPlacesError();

		}

	}

	/**
	 * Preparar los datos para obtener los puestos disponibles de la actividad
	 * @param shedule         Hora de la actividad
	 * @param dateActivity    Fecha de la actividad para ser reservada
	 * @param idActivity      Id de la actividad
	 * @throws JSONException for preparing params
	 */
	private JSONObject prepareParamsGetPlaces( String shedule, DateActivity dateActivity, String idActivity ) throws JSONException {

		JSONObject params = new JSONObject();

		JSONObject jsonObjDate ;

		// A bad schedule is only logged here, and the request still goes out with the fields put
		// so far, possibly none.
		try {

			// Expects "HH:mm"; "09:30" gives hora "09" and minuto "30", and a string with no colon
			// throws on horario[1].
			String[] horario = shedule.split(":");

			String hora      = horario[0];
			String minuto    = horario[1];

			jsonObjDate = new JSONObject();

			jsonObjDate.put("hora",         hora);
			jsonObjDate.put("minuto",       minuto);
			jsonObjDate.put("ano",          dateActivity.getYear());
			jsonObjDate.put("mes",          dateActivity.getMonth());
			jsonObjDate.put("dia",          dateActivity.getDay());

			// Asks the server for post-level availability.
			params.put   ("puestosActivos", "1");
			params.put   ("fecha",          jsonObjDate);
			params.put   ("idHorarioActividad",         idActivity);


		} catch ( Exception e ) {

			e.printStackTrace();
		}

		return params;

	}

	/**
	 * Metodo para obtener los puestos disponibles de la actividad
	 * @param dataAADD      Datos de la actividad seleccionada
	 * @param responseString    Respuesta del web service
	 */
	@Override
	public void processPlaces( Model_Bloque_Reservas_Diarias dataAADD, String responseString ) {

		try {

			// Cleared first so a second reply does not append to the previous grid.
			listPosts.clear();

			JSONObject jsonObj = new JSONObject( responseString );

			// If any of these keys is missing, the whole reply is dropped and the listener is not
			// called.
			int     reservedPartnerPost = jsonObj.getInt("puestoReservadoSocio");
			String          fullCapacity = jsonObj.getString("aforo");
			String    occupiedPositions  = jsonObj.getString("puestosOcupados");
			// Occupied posts and the busy matrix arrive as strings holding JSON arrays and are
			// parsed a second time.
			JSONArray jsArrayOccupiedPositions = new JSONArray(occupiedPositions);
			String       busyMatrix  = jsonObj.getString("matrizOcupados");
			JSONArray    jsArrayBusyMatrix = new JSONArray(busyMatrix);

			int[] posts = new int[jsArrayOccupiedPositions.length()];

			int i;
			for (i = 0; i < jsArrayOccupiedPositions.length(); i++) {

				// The cast needs whole numbers; a decimal or string entry throws and aborts
				// processing.
				posts[i] = (Integer) jsArrayOccupiedPositions.get(i);

			}

			// One cell per unit of capacity: "aforo" of "12" makes cells indexed 0 to 11.
			for ( i = 0; i < Integer.parseInt(fullCapacity); i++) {

				// Every cell carries the same capacity, online places and occupied data; only the
				// index differs.
				listPosts.add ( new Model_GridView_Puestos( jsonObj.getString("aforo"),  jsonObj.getString("plazasOnline"), jsonObj.getString("puestosOcupados"), String.valueOf(i), "" ) );

			}

			listener.setDataView( listPosts, posts, reservedPartnerPost, jsArrayBusyMatrix, dataAADD );

		} catch ( Exception e ) {

			e.printStackTrace();

		}

	}

	/**
	 * Metodo para cancelar la tarea de obtener los puestos disponibles de la actividad seleccionada
	 */
	@Override
	public void cancelTaskGetPlaces () {

		try {

			ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_PLACES);

		} catch ( Exception e ) {

			e.printStackTrace();

		}

	}

	/**
	 * Metodo para reservar la actividad
	 * @param callback        Observable para obtener el resultado de la peticion
	 * @param idActivity      Id de la actividad
	 * @param shedule         Hora de la actividad
	 * @param dateActivity    Fecha de la actividad para ser reservada
	 * @param numberPosts     Numero de puesto reservado
	 */
	@Override
	public void bookActivity( IReserveActivityCallback callback, String idActivity, String shedule, DateActivity dateActivity, int numberPosts ) {

		urlBookActivity 	 = ClassApplication.getContext().getResources().getString(R.string.url_base_reservas) + ClassApplication.getContext().getResources().getString(R.string.url_reservar);

		// Prevents two booking requests from running together under the same tag.
		cancelTaskBookActivity();

		try {

			JSONObject params = prepareParams( idActivity, shedule, dateActivity, numberPosts );

			IHeaders headers = new DefaultHeaders( token, idCenter );

			VolleyRequest vr = new VolleyRequest( new ReserveActivityCallback( callback ) );
			vr.postAsync( urlBookActivity, params, headers, false, TASK_BOOK_ACITIVITY );

		} catch ( Exception e ) {

			e.printStackTrace();

			// Unlike the places query, a malformed schedule here lands in this branch, since
			// prepareParams does not catch.
			callback.onBookActivityError();

		}

	}

	/**
	 * Preparar los datos para reservar la actividad
	 * @param idActivity      Id de la actividad
	 * @param shedule         Hora de la actividad
	 * @param dateActivity    Fecha de la actividad para ser reservada
	 * @param numberPosts     Numero de puesto reservado
	 * @throws JSONException for preparing params
	 */
	private JSONObject prepareParams( String idActivity, String shedule, DateActivity dateActivity, int numberPosts ) throws JSONException {

		JSONObject params = new JSONObject();

		JSONObject jsonObjDate ;

		// Same "HH:mm" format as for places; here a missing colon throws to bookActivity.
		String[] horario = shedule.split(":");

		String hour      = horario[0];
		String minute    = horario[1];

		jsonObjDate = new JSONObject();

		jsonObjDate.put("hora",         hour);
		jsonObjDate.put("minuto",       minute);
		jsonObjDate.put("ano",          dateActivity.getYear());
		jsonObjDate.put("mes",          dateActivity.getMonth());
		jsonObjDate.put("dia",          dateActivity.getDay());

		params.put   ("idHorarioActividad",         idActivity);
		params.put   ("fecha",          jsonObjDate);
		// This is the value from getNumberSelected when the caller passes it, already one-based.
		params.put   ("puesto",         numberPosts);

		return params;

	}

	/**
	 * Metodo para cancelar la tarea de reservar la actividad
	 */
	@Override
	public void cancelTaskBookActivity () {

		try {

			ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_BOOK_ACITIVITY);

		} catch ( Exception e ) {

			e.printStackTrace();

		}

	}

	/**
	 * Metodo para cancelar una plaza reservada
	 * @param callback        Observable para obtener el resultado de la peticion
	 * @param idBook          Id de la actividad reservada
	 */
	@Override
	public void cancelBook( ICancelReservationsCallback callback, String idBook ) {

		urlCancelBook 	 = ClassApplication.getContext().getResources().getString(R.string.url_base_reservas) + ClassApplication.getContext().getResources().getString(R.string.url_cancelar_reserva);

		cancelTaskCancelBook();

		try{

			JSONObject params = new JSONObject();

			params.put("idReserva",     idBook);

			IHeaders headers = new DefaultHeaders( token, idCenter );

			VolleyRequest vr = new VolleyRequest( new CancelReservationsCallback( callback ) );
			vr.postAsync( urlCancelBook, params, headers, false, TASK_CANCEL_BOOK );

		}catch ( Exception e ){

			e.printStackTrace();

			callback.onCancelBookError();

		}

	}

	/**
	 * Metodo para cancelar la tarea de cancelar alguna plaza reservada
	 */
	@Override
	public void cancelTaskCancelBook () {

		try {

			ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_CANCEL_BOOK);

		} catch ( Exception e ) {

			e.printStackTrace();

		}

	}

	/**
	 * Metodo para borrar el cache de las reservas
	 */
	@Override
	public void deleteCacheBook() {

		// Both caches are cleared so availability and history are fetched again after a change.
		ConfiguracionReservas.borrarCacheDisponibilidadReservas();
		ConfiguracionReservas.borrarCacheHistorialReservas();

	}

	/**
	 * Metodo para crear el objeto a enviar del calendario con los datos de la actividad
	 * @param itemAADD      Datos de la actividad seleccionada
	 * @return sendCalendarData      Objeto con los datos necesarios para agregar al calendario
	 */
	@Override
	public SendCalendarData createCalendarDataObject( Model_Bloque_Reservas_Diarias itemAADD ) {

		// Start and end are split into hour and minute from the stored times; a null itemAADD
		// throws.
		SendCalendarData sendCalendarData = new SendCalendarData ( itemAADD.getNombre(), itemAADD.getYear(), itemAADD.getMonth(), itemAADD.getDay(), Funciones.getHour( itemAADD.getHora() ), Funciones.getMinute( itemAADD.getHora() ), Funciones.getHour( itemAADD.getHoraFin() ), Funciones.getMinute( itemAADD.getHoraFin() ) );

		return sendCalendarData;

	}

}
